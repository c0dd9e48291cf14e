/*
 * An immutable wrapper of one sample MIME type string, set at construction.
 */
package app.config;

/** The media format a timed configuration applies to. */
public final class AdFormat {
    public final String sampleMimeType;

    public AdFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
