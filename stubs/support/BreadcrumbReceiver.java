// Stand-in for Crashlytics' breadcrumb receiver: keeps the latest analytics events as breadcrumbs.
package support;

import analytics.AnalyticsEventReceiver;
import android.os.Bundle;
import java.util.ArrayDeque;

public class BreadcrumbReceiver implements AnalyticsEventReceiver {
    private static final int MAX = 64;
    private final ArrayDeque<String> breadcrumbs = new ArrayDeque<>();

    @Override
    public synchronized void onEvent(Bundle params, String name) {
        if (breadcrumbs.size() == MAX) {
            breadcrumbs.removeFirst();
        }
        breadcrumbs.addLast(name + ":" + params);
    }
}
