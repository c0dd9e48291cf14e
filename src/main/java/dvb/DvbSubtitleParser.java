/*
 * Stores the initialization data list exactly as passed; the constructor keeps the reference
 * without copying it.
 */
package dvb;

import java.util.List;

import subtitle.SubtitleParser;

/** Subtitle parser set up with the format's initialization data. */
public final class DvbSubtitleParser implements SubtitleParser {
    public final List<byte[]> initializationData;

    public DvbSubtitleParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
