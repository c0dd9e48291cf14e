package subtitle;

import androidx.media3.common.b_2;

/** Picks the subtitle parser for a format. */
public interface SubtitleParserFactory {
    boolean supportsFormat(b_2 format);

    int getCueReplacementBehavior(b_2 format);

    SubtitleParser create(b_2 format);
}
