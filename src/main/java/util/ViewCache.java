package util;

import android.util.SparseArray;
import android.view.View;

/**
 * Child views of one row, by view id.
 */
public class ViewCache extends SparseArray<View> {
}
