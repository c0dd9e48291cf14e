/*
 * The constructor copies the MIME type and subsample offset from a FormatBuilder. buildUpon does
 * the reverse, returning a new builder preloaded with these values so one can be changed and
 * another Format built.
 */
package exoformat;

/** A media format: its sample MIME type and subsample offset. */
public final class Format {
    public final String sampleMimeType;
    public final long subsampleOffsetUs;

    public Format(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
    }

    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = sampleMimeType;
        builder.subsampleOffsetUs = subsampleOffsetUs;
        return builder;
    }
}
