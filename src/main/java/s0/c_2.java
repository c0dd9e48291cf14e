/*
 * build returns an f_2; the other three methods each take one value and return nothing.
 */
package s0;

import android.net.Uri;
import android.os.Bundle;

/** Builds a ContentInfo (ContentInfoCompat.BuilderCompat). */
public interface c_2 {
    f_2 build();

    void f(Uri uri);

    void m(int flags);

    void setExtras(Bundle extras);
}
