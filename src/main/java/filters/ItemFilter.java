/*
 * Judges items one at a time: accepts returns true to keep an item.
 */
package filters;

public interface ItemFilter {
    boolean accepts(FilterItem item);
}
