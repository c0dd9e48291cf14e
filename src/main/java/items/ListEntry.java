package items;

/**
 * An entry of a read-only list.
 */
public interface ListEntry {
}
