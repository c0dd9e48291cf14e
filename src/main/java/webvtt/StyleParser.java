package webvtt;

/** Parses the style blocks of a WebVTT file. */
public final class StyleParser {
}
