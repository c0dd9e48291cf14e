/*
 * Declares callbacks for a loaded config list and a loaded tab list, both untyped.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

public interface ConfigTabCallback {
    void onConfigsLoaded(List configs);

    void onTabsLoaded(ArrayList tabs);
}
