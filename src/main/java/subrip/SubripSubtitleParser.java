package subrip;

import subtitle.SubtitleParser;

/** Subtitle parser that needs no initialization data. */
public final class SubripSubtitleParser implements SubtitleParser {
}
