package sdk;

/** The shared tools (logging, timing) that an ad unit works with. */
public interface AdTools {
}
