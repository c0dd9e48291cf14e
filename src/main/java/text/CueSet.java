package text;

import java.util.List;

/**
 * The cues shown at one presentation time.
 */
public final class CueSet {
    public final List<?> cues;
    public final long presentationTimeUs;

    public CueSet(List<?> cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
