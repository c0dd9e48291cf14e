/*
 * Names the four stages of an instance, from not loaded to showing.
 */
package rewarded;

/** The load state of a mediation instance. */
public enum InstanceState {
    NOT_LOADED,
    LOAD_IN_PROGRESS,
    LOADED,
    SHOW_IN_PROGRESS
}
