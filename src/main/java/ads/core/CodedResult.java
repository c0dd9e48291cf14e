/*
 * Immutable pair of an AdError and an integer code; the constructor takes the error first.
 */
package ads.core;

public final class CodedResult {
    public final int code;
    public final AdError error;

    public CodedResult(AdError error, int i) {
        this.code = i;
        this.error = error;
    }
}
