package app.backnav;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.v_2;

public abstract class BackInvokedCompat {

  public static boolean isBackCallback(Object callback) {
    return callback instanceof OnBackInvokedCallback;
  }

  public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, v_2 callback) {
    // Default priority: callbacks registered at a higher priority on the same dispatcher are
    // invoked first.
    dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
  }
}
