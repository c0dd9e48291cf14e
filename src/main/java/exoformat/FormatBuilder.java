/*
 * sampleMimeType starts null and subsampleOffsetUs at Long.MAX_VALUE until set.
 */
package exoformat;

/** Builds a Format. */
public final class FormatBuilder {
    public String sampleMimeType;
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
