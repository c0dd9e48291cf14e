package lifecycle;

/** Marks an object whose state may be dropped and built again. */
public interface Resettable {
}
