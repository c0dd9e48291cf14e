/*
 * A mutable flag shared between a scroll listener and the page loader.
 */
package paging;

/**
 * Whether a next page is being loaded for a scrolling list.
 */
public final class ScrollLoadState {
    public boolean loading;
}
