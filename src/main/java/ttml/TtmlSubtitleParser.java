package ttml;

import subtitle.SubtitleParser;

/** Subtitle parser that needs no initialization data. */
public final class TtmlSubtitleParser implements SubtitleParser {
}
