package app.ads3

import ads.config.HeaderBiddingTokenResult
import com.unity3d.ads.TokenConfiguration

public class HeaderBiddingTokenBuilder(
    public val buildHeaderBiddingToken: InitializationDependencies,
) {
    /**
     * Passes timeoutMillis and configuration unchanged to buildHeaderBiddingToken, which is
     * invoked as a function object.
     */
    public suspend fun generateBiddingToken(
        timeoutMillis: Int,
        configuration: TokenConfiguration,
    ): HeaderBiddingTokenResult {
        val result = buildHeaderBiddingToken(timeoutMillis, configuration)
        // Forces the lazily built token before the result is handed out.
        result.token
        return result
    }
}
