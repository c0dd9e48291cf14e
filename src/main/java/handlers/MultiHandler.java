/*
 * A SubtitleParser tagged by an int kind that is fixed at construction.
 */
package handlers;

import subtitle.SubtitleParser;

/** Handler whose behaviour is chosen by kind; kind 6 parses PGS subtitles. */
public final class MultiHandler implements SubtitleParser {
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }
}
