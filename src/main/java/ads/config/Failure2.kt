/*
 * Represents a failed operation result that carries an ErrorType and a required reason, plus an
 * optional message, debug reason, token and Throwable. Equality and hashing cover all six fields,
 * and toString prints them under the label Failure.
 */
package ads.config

import ads.proto.ErrorType
import com.google.protobuf.k

class Failure2(
    @JvmField val errorToken: k? = null,
    @JvmField val error: ErrorType,
    @JvmField val message: String?,
    @JvmField val reason: String,
    @JvmField val reasonDebug: String? = null,
    @JvmField val throwable: Throwable? = null
) : OperationResult() {

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Failure2) {
            return false
        }
        val otherFailure = other
        if (this.error != otherFailure.error) return false
        // This is a null-safe comparison: when this message is null, the fields match only if the
        // other one is null too; otherwise String.equals decides. The same pattern repeats for
        // throwable, reasonDebug and errorToken.
        if (!(this.message?.equals(otherFailure.message) ?: (otherFailure.message == null))) return false
        // Throwable uses identity equality unless a subclass overrides equals, so failures that
        // wrap distinct exception instances usually compare unequal.
        if (!(this.throwable?.equals(otherFailure.throwable) ?: (otherFailure.throwable == null))) return false
        if (!this.reason.equals(otherFailure.reason)) return false
        if (!(this.reasonDebug?.equals(otherFailure.reasonDebug) ?: (otherFailure.reasonDebug == null))) return false
        if (!(this.errorToken?.equals(otherFailure.errorToken) ?: (otherFailure.errorToken == null))) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = this.error.hashCode()
        // A null optional field adds 0 before the next multiply by 31, in line with equals
        // treating two nulls as equal.
        result = (result * 31) + (this.message?.hashCode() ?: 0)
        result = (result * 31) + (this.throwable?.hashCode() ?: 0)
        result = (result * 31) + this.reason.hashCode()
        result = (result * 31) + (this.reasonDebug?.hashCode() ?: 0)
        result = (result * 31) + (this.errorToken?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        val sb = StringBuilder("Failure(error=")
        sb.append(this.error)
        sb.append(", message=")
        sb.append(this.message)
        sb.append(", throwable=")
        sb.append(this.throwable)
        sb.append(", reason=")
        sb.append(this.reason)
        sb.append(", reasonDebug=")
        sb.append(this.reasonDebug)
        sb.append(", errorToken=")
        sb.append(this.errorToken)
        sb.append(")")
        return sb.toString()
    }
}
