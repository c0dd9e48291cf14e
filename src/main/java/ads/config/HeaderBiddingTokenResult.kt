/*
 * Bundles a Dispatcher token with its TokenType and SessionTokenWait, plus a lazily created
 * AdConfig2 value that is built at construction. Equality compares token and tokenType with equals
 * but sessionTokenWait by reference, and lazyValue is left out of equals, hashCode and toString.
 */
package ads.config

import ads.proto.Dispatcher
import androidx.activity.e_2
import util.AdConfig2
import util.LazyFactory

class HeaderBiddingTokenResult(
    val token: Dispatcher,
    tokenType: TokenType,
    sessionTokenWait: SessionTokenWait
) {

    val tokenType: TokenType = tokenType
    val sessionTokenWait: SessionTokenWait = sessionTokenWait

    val lazyValue: AdConfig2 = LazyFactory.create(e_2(27, this))

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HeaderBiddingTokenResult) {
            return false
        }
        val otherResult = other
        if (this.token != otherResult.token) {
            return false
        }
        if (this.tokenType != otherResult.tokenType) {
            return false
        }
        // This is a reference check: two results that hold equal but distinct SessionTokenWait
        // objects are unequal, and hashCode stays consistent because identical objects share a
        // hash.
        return this.sessionTokenWait === otherResult.sessionTokenWait
    }

    public override fun hashCode(): Int {
        var result = this.token.hashCode()
        result = result * 31
        result += this.tokenType.hashCode()
        result = result * 31
        result += this.sessionTokenWait.hashCode()
        return result
    }

    public override fun toString(): String {
        return "HeaderBiddingTokenResult(token=" + this.token + ", tokenType=" + this.tokenType + ", sessionTokenWait=" + this.sessionTokenWait + ")"
    }
}
