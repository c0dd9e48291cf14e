package com.google.android.gms.internal.ads;

import java.util.List;

import subtitle.SubtitleParser;

/**
 * Subtitle parser for 3GPP timed text (tx3g), set up with the format's initialization data.
 */
public final class m8 implements SubtitleParser {
    public final List<byte[]> initializationData;
    public final int kind;

    public m8(List<byte[]> initializationData, int kind) {
        this.initializationData = initializationData;
        this.kind = kind;
    }
}
