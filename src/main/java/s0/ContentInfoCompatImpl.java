/*
 * Read access to a wrapped platform ContentInfo: the object itself, its ClipData, and its source
 * and flags as ints.
 */
package s0;

import android.content.ClipData;
import android.view.ContentInfo;

/** Access to a wrapped ContentInfo's clip, source and flags. */
public interface ContentInfoCompatImpl {
    ContentInfo getWrapped();

    ClipData getClip();

    int getSource();

    int getFlags();
}
