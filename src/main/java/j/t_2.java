/*
 * Plain holder of five public fields with no behaviour of its own.
 */
package j;

import android.graphics.Rect;
import android.view.ViewGroup;

/** The app compat delegate's action mode view and decor. */
public class t_2 {
    public ActionBarContextView w;
    public ViewGroup B;
    public Rect c0;
    public Rect d0;
    public boolean H;
}
