/*
 * Wraps the platform back-invoked callback API so callers can test an object's type and register a
 * callback at default priority.
 */
package app.backnav;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


public abstract class BackInvokedCompat {

  public static boolean isBackCallback(Object callback) {
    return callback instanceof OnBackInvokedCallback;
  }

  public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
    dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
  }
}
