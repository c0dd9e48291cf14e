/*
 * Abstract base with no members for the singleton Empty, Error, Idle, Loading and Ready states.
 */
package ads.config;

public abstract class UiState {
}
