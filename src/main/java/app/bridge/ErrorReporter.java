/*
 * One method; the returned DisplayResult, such as LaunchedResult, says how the launch went.
 */
package app.bridge;

import android.content.Context;

import ads.core.OpenUrlRequest;
import display.DisplayResult;

/**
 * Opens a url request in a custom tab and tells how the launch went.
 */
public interface ErrorReporter {
    DisplayResult launchCustomTab(Context context, OpenUrlRequest openUrl);
}
