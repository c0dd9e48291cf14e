/*
 * Carries the scope object that a filter's validation runs within.
 */
package filters;

/** The context a filter validates in, with its scope. */
public class FilterContext {
    public final Object scope;

    public FilterContext(Object scope) {
        this.scope = scope;
    }
}
