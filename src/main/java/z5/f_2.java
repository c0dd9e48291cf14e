/*
 * A caller uses b to get data of type a(), then c on that same data to release it. c may throw
 * IOException.
 */
package z5;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Opens a resource as data of class a() and closes what it opened.
 */
public interface f_2 {

    Class a();

    Object b(int resourceId, Resources.Theme theme, Resources resources);

    void c(Object data) throws IOException;
}
