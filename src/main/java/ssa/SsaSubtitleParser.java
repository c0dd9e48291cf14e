/*
 * Holds the format's initialization data as the list it was given, not a copy, so later changes by
 * the caller show through.
 */
package ssa;

import java.util.List;

import subtitle.SubtitleParser;

/** Subtitle parser set up with the format's initialization data. */
public final class SsaSubtitleParser implements SubtitleParser {
    public final List<byte[]> initializationData;

    public SsaSubtitleParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
