/*
 * Holds one platform ContentInfo in field a, set once at construction and never replaced.
 */
package pj;

import android.view.ContentInfo;

/** A ContentInfoCompat over a platform ContentInfo. */
public final class oa_2 {
    public final ContentInfo a;

    public oa_2(ContentInfo info) {
        this.a = info;
    }
}
