package display;

/**
 * Outcome of showing or launching something for the user.
 */
public abstract class DisplayResult {
}
