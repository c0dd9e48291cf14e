/*
 * Callback for a touch seen by a TouchInterceptor, given the view and the MotionEvent, returning a
 * boolean.
 */
package ads.bridge;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {
   boolean onTouch(TouchInterceptor interceptor, View view, MotionEvent motion);
}
