/*
 * Runs posted messages on the thread of the looper passed in; nothing here sets or reads b.
 */
package androidx.localbroadcastmanager.content;

import android.os.Handler;
import android.os.Looper;

/** A handler on the given looper; kind tells which merged owner it serves. */
public class a_2 extends Handler {
    public final int kind;
    public Object b;

    public a_2(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
