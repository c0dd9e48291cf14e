/*
 * Either a lazily created, process-wide holder of an activity list, or a simple box for one
 * object. The lock covers only the creation of the shared instance, not any use of the list.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared instance keeps the live activities (XicBaseActivity adds each in onCreate and removes
 * it in onDestroy); a plain instance holds one target.
 */
public final class ItemHolderRef {

    private static ItemHolderRef instance;

    public List activities = new ArrayList();
    public Object target;

    public ItemHolderRef() {
    }

    public ItemHolderRef(Object target) {
        this.target = target;
    }

    public static synchronized ItemHolderRef getInstance() {
        if (instance == null) {
            instance = new ItemHolderRef();
        }
        return instance;
    }
}
