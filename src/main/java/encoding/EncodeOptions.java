package encoding;

/** Options passed to an encoder. */
public final class EncodeOptions {
}
