/*
 * Routes each back press to the newest enabled callback in an insertion-ordered list, or to the
 * fallback Runnable when none is enabled. Each add installs a hook on the callback that recounts
 * enabled callbacks. On API 33 and later, a change in that result registers or unregisters the
 * platform callback, which needs invokedDispatcher assigned first.
 */
package androidx.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

public class OnBackPressedDispatcher(
  public val onBackPressedFallback: Runnable?
) {
  public val callbacks: ArrayDeque<OnBackPressedCallback> = ArrayDeque()

  public var onBackInvokedCallback: OnBackInvokedCallback? = null

  public var invokedDispatcher: OnBackInvokedDispatcher? = null

  /**
   * Tracks whether onBackInvokedCallback is currently registered, so register and unregister each
   * happen once per change.
   */
  public var registered: Boolean = false

  public var enabled: Boolean = false

  public var selectedCallback: OnBackPressedCallback? = null

  init {
    // Below API 33 no platform callback is built, so updateBackInvokedCallbackState never
    // registers anything there.
    if (Build.VERSION.SDK_INT >= 33) {
      onBackInvokedCallback = if (Build.VERSION.SDK_INT >= 34) {
        y_2.a.a(
          t_2(this, 0),
          t_2(this, 1),
          u_2(this, 0),
          u_2(this, 1)
        )
      } else {
        w_2.a.a(u_2(this, 2))
      }
    }
  }

  public fun addCallback(onBackPressedCallback: OnBackPressedCallback): OnBackPressedCancellable {
    this.callbacks.addLast(onBackPressedCallback)
    return OnBackPressedCancellable(this, onBackPressedCallback).also {
      onBackPressedCallback.addCancellable(it)
      updateEnabledCallbacks()
      onBackPressedCallback.enabledChangedCallback = {
        updateEnabledCallbacks()
      }
    }
  }

  public fun addCallback(
    owner: LifecycleOwner,
    onBackPressedCallback: OnBackPressedCallback
  ) {
    val lifecycle = owner.lifecycle
    // A destroyed owner gets no registration at all; unlike the other overload, this one does not
    // append to callbacks itself.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
      return
    }

    onBackPressedCallback.addCancellable(
      z_2(
        this,
        lifecycle,
        onBackPressedCallback
      )
    )
    updateEnabledCallbacks()
    onBackPressedCallback.enabledChangedCallback = {
      updateEnabledCallbacks()
    }
  }

  public fun onBackPressed() {
    // findLast picks the most recently added enabled callback; with [A enabled, B enabled, C
    // disabled], B handles the press.
    val callback: OnBackPressedCallback? = callbacks.findLast {
      it.isEnabled
    }
    selectedCallback = null
    if (callback != null) {
      callback.handleOnBackPressed()
      return
    }
    onBackPressedFallback?.run()
  }

  public fun updateEnabledCallbacks() {
    val invokeCallback = enabled
    val callbacks = callbacks
    enabled = callbacks.any {
      it.isEnabled
    }
    // Only a flip acts: going from false to true with [A disabled, B enabled] registers, and
    // repeating with unchanged states does nothing.
    if (enabled != invokeCallback) {
      if (Build.VERSION.SDK_INT >= 33) {
        updateBackInvokedCallbackState(enabled)
      }
    }
  }

  public fun updateBackInvokedCallbackState(shouldBeRegistered: Boolean) {
    val invokedDispatcher: OnBackInvokedDispatcher = invokedDispatcher ?: return
    val onBackInvokedCallback: OnBackInvokedCallback = onBackInvokedCallback ?: return

    if (shouldBeRegistered && !registered) {
      w_2.a.b(invokedDispatcher, 0, onBackInvokedCallback)
      registered = true
    } else if (!shouldBeRegistered && registered) {
      w_2.a.c(invokedDispatcher, onBackInvokedCallback)
      registered = false
    }
  }
}
