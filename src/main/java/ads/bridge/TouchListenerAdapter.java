/*
 * Routes touch events by kind. Kind 0 passes a new object wrapping this adapter, the interceptor,
 * the view and the event to Dispatcher.dispatch and reports the touch as unhandled. Any other kind
 * passes the event to ViewHost.handleTouch on the payload, which must then be a ViewHost, and
 * reports it as handled.
 */
package ads.bridge;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerAdapter implements TouchListener {
    public final int kind;
    public final Object payload;

    public TouchListenerAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean onTouch(TouchInterceptor interceptor, View view, MotionEvent event) {
        boolean handled = true;
        switch(this.kind) {
            case 0:
                Dispatcher.dispatch(new MissingHeadersException(this, interceptor, view, event));
                handled = false;
                break;
            default:
                ViewHost.handleTouch((ViewHost) this.payload, event);
        }

        return (boolean)handled;
    }
}
