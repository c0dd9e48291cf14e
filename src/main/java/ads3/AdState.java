/*
 * Four ad lifecycle states: not loaded, loading, loaded and showing.
 */
package ads3;

public enum AdState {
    NOT_LOADED, LOAD_IN_PROGRESS, LOADED, SHOW_IN_PROGRESS
}
