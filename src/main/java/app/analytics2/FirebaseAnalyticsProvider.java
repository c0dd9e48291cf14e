package app.analytics2;

import java.util.Map;

import ui.dialog.DialogController;

public final class FirebaseAnalyticsProvider extends DialogController {


    public FirebaseAnalyticsProvider(Map methodsCache, boolean isDebug) {
        super(methodsCache, isDebug);
    }

    /**
     * The fully qualified name of the class this controller works with.
     */
    @Override
    public final String getClassName() {
        return "com.google.firebase.analytics.FirebaseAnalytics";
    }

    // Reflection mode shows no dialog, so there is no ad event to handle.
    @Override
    public final void onAdEvent(String event, boolean show) {
    }
}
