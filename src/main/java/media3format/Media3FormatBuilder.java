package media3format;

/** Builds a media3 format. */
public final class Media3FormatBuilder {
    public String sampleMimeType;
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
