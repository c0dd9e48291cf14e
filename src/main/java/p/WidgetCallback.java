package p;

/** Marks a callback that a widget holds. */
public interface WidgetCallback {
}
