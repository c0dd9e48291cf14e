package editor;

/** Marker for objects that handle editor actions. */
public interface EditorActionListener {
}
