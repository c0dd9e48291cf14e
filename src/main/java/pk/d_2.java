/*
 * Holds a Context and two ge objects given to the constructor; all three are final.
 */
package pk;

import android.content.Context;

public class d_2 {
    public final Context a;
    public final ge.w_2 b;
    public final ge.v_2 c;

    public d_2(Context context, ge.w_2 b, ge.v_2 c) {
        this.a = context;
        this.b = b;
        this.c = c;
    }
}
