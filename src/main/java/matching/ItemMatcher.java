/*
 * A predicate over FilterItem: matches tells whether one item passes.
 */
package matching;

import filters.FilterItem;

public interface ItemMatcher {
    boolean matches(FilterItem item);
}
