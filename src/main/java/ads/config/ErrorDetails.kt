/*
 * Holds an error's message, code and reason as a UiState with value-based equality: equals,
 * hashCode and toString all use those three fields, so two instances built from the same values
 * compare equal and hash alike.
 */
package ads.config

class ErrorDetails(message: String, errorCode: Int, reason: String) : UiState() {

    public val message: String = message

    public val errorCode: Int = errorCode

    public val reason: String = reason

    public override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ErrorDetails) {
            return false
        }
        val otherDetails = obj
        if (!this.message.equals(otherDetails.message)) {
            return false
        }
        if (this.errorCode != otherDetails.errorCode) {
            return false
        }
        if (!this.reason.equals(otherDetails.reason)) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Combines the three field hashes with multiplier 31: for message hash m, errorCode 5 and
        // reason hash r, the result is (m*31+5)*31+r, with Int overflow wrapping.
        var hashResult = this.message.hashCode()
        hashResult = (hashResult * 31) + this.errorCode
        hashResult = (hashResult * 31) + this.reason.hashCode()
        return hashResult
    }

    public override fun toString(): String {
        val sb = StringBuilder("Error(message=")
        sb.append(this.message)
        sb.append(", errorCode=")
        sb.append(this.errorCode)
        sb.append(", reason=")
        sb.append(this.reason)
        sb.append(")")
        return sb.toString()
    }
}
