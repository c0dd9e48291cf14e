/*
 * filters starts empty; the list reference is fixed, but its contents can change.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Source of the fields a scan reads: the filters that pick them.
 */
public final class StoreLoadCallback {
    public final List filters = new ArrayList();
}
