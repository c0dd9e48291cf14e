/*
 * Concrete subclass that only passes its helper, event sender and lifecycle straight up to l0_2.
 */
package ads.core;

import com.facebook.internal.l0_2;
import app.shared.AppHelper;

public final class FacebookRequestAdapter extends l0_2 {
    public FacebookRequestAdapter(AppHelper appHelper, EventSenderBase eventSenderBase, AdLifecycle adLifecycle) {
        super(appHelper, eventSenderBase, adLifecycle);
    }
}
