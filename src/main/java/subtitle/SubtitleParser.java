package subtitle;

/** Parses one subtitle format. */
public interface SubtitleParser {
}
