/*
 * Wraps the AdObject of a successful operation; equality and hashCode delegate entirely to
 * adObject, and toString labels the value Success rather than with the class name.
 */
package ads.config

class Success2(adObject: AdObject) : OperationResult() {

    @JvmField
    public val adObject: AdObject = adObject

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success2) return false
        val otherSuccess = other as Success2
        return this.adObject.equals(otherSuccess.adObject)
    }

    public override fun hashCode(): Int {
        return this.adObject.hashCode()
    }

    public override fun toString(): String {
        return "Success(adObject=" + this.adObject + ")"
    }
}
