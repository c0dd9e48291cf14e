/*
 * Wraps a view touch listener so that a second handler sees each touch first. Errors from that
 * handler are caught and logged, and the event is then passed on to the wrapped listener, whose
 * result is returned.
 */
package ads.bridge;

import android.view.MotionEvent;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TouchInterceptor extends ListenerWrapper implements View.OnTouchListener {
   public static final String TAG = StringFog.decrypt("", "");
   public final TouchListener handler;

   public TouchInterceptor(View.OnTouchListener listener, TouchListener handler) {
      super(listener);
      this.handler = handler;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      try {
         // The handler receives this wrapper as well as the view and the event.
         this.handler.onTouch(this, view, event);
      } catch (Throwable e) {
         String message = StringFog.decrypt("", "");
         ArgUtils.logError(e, TAG, false, message);
      }

      Object original = this.delegate;
      if (original != null) {
         return ((View.OnTouchListener) original).onTouch(view, event);
      }

      // With no wrapped listener the touch is reported as not consumed.
      return false;
   }
}
