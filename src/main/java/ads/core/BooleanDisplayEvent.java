/*
 * Input and output are untyped, so callers cast the result.
 */
package ads.core;

/**
 * Maps one value to another, such as an event code to its reported id.
 */
public interface BooleanDisplayEvent {
    Object map(Object input);
}
