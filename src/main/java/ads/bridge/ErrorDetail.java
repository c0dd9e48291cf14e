/*
 * Immutable text wrapper whose toString returns the text as given, null included.
 */
package ads.bridge;

/** Extra detail printed after an error message. */
public final class ErrorDetail {
    public final String text;

    public ErrorDetail(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
