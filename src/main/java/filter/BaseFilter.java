/*
 * Root of the bitmap filters. It holds one public size, which the no-argument constructor leaves
 * at 0.
 */
package filter;

/**
 * Base of the bitmap filters; size is the working size the filter is tuned for.
 */
public abstract class BaseFilter {
    public int size;

    public BaseFilter() {
    }

    public BaseFilter(int size) {
        this.size = size;
    }
}
