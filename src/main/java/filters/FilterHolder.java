/*
 * Wraps one FilterConfig in a final field set at construction.
 */
package filters;

/** Holds a filter's config. */
public class FilterHolder {
    public final FilterConfig config;

    public FilterHolder(FilterConfig config) {
        this.config = config;
    }
}
