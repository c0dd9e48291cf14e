package state;

/** Marker for objects told about state changes. */
public interface StateListener {
}
