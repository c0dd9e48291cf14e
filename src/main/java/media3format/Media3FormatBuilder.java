/*
 * Mutable fields of a format: accessibilityChannel starts at -1 and subsampleOffsetUs at
 * Long.MAX_VALUE, and the rest start null or zero.
 */
package media3format;

import java.util.List;

/** Builds a media3 format. */
public final class Media3FormatBuilder {
    public String id;
    public String sampleMimeType;
    public String language;
    public int selectionFlags;
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
