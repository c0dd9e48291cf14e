/*
 * Reacts to lifecycle events of a ComponentActivity, with kind selecting one action. The actions
 * are: releasing the activity's resources on destroy, cancelling pending input on stop, ensuring a
 * view-model store, wiring the back-press dispatcher on create, or clearing the input method
 * manager's next served view when the served view is detached. The reflective Field handles and
 * their lookup state live in the companion, so every instance shares one lookup result.
 */
package androidx.activity

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

import java.lang.reflect.Field

class ComponentLifecycleObserver(
    var activity: ComponentActivity?,
    val kind: Int
) : androidx.lifecycle.v_2 {
    companion object {
        // 0: fields not looked up yet, 1: fields ready, 2: lookup failed
        var reflectionState = 0
        var servedViewField: Field? = null
        var nextServedViewField: Field? = null
        var mHandlerField: Field? = null
    }

    /**
     * The no-argument form selects the input-method branch and leaves activity null.
     */
    constructor() : this(null, 4)

    override fun a(owner: androidx.lifecycle.x_2, event: androidx.lifecycle.o_2) {
        when (kind) {
            0 -> {
                if (event == androidx.lifecycle.o_2.ON_DESTROY) {
                    activity!!.mContextAwareHelper.b = null
                    // View models are cleared only on a real destroy; during a configuration
                    // change they are kept for the recreated activity.
                    if (!activity!!.isChangingConfigurations) {
                        activity!!.viewModelStore.a()
                    }
                    // Removes the executor from the decor view's pending callbacks and draw
                    // listeners.
                    val executor = (activity!!.mReportFullyDrawnExecutor as o_2)
                    executor.e.window.decorView.removeCallbacks(executor)
                    executor.e.window.decorView.viewTreeObserver.removeOnDrawListener(executor)
                }
            }

            1 -> {
                if (event == androidx.lifecycle.o_2.ON_STOP) {
                    // With no window or no decor view there is nothing to cancel.
                    val window = activity!!.window ?: return

                    window.peekDecorView()?.cancelPendingInputEvents()
                }
            }

            2 -> {
                // Runs on whatever event arrives, ensures the store, then passes this observer to
                // lifecycle.b.
                with(activity!!) {
                    ensureViewModelStore()
                    lifecycle.b(this@ComponentLifecycleObserver)
                }
            }

            3 -> {
                // Acts only at ON_CREATE and only on API 33 (TIRAMISU) or later.
                if (event == androidx.lifecycle.o_2.ON_CREATE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val dispatcher = activity!!.mOnBackPressedDispatcher
                    dispatcher.e = l_2.a(owner as ComponentActivity)
                    dispatcher.d(dispatcher.g)
                }
            }

            else -> {
                if (event == androidx.lifecycle.o_2.ON_DESTROY) {
                    if (reflectionState == 0) {
                        try {
                            // The state is set to failed before the lookup, so a missing field
                            // leaves it at 2 and the lookup is never retried; only finding all
                            // three fields sets it to 1.
                            reflectionState = 2
                            servedViewField =
                                InputMethodManager::class.java.getDeclaredField("mServedView")
                                    .apply { isAccessible = true }
                            nextServedViewField =
                                InputMethodManager::class.java.getDeclaredField("mNextServedView")
                                    .apply { isAccessible = true }
                            mHandlerField = InputMethodManager::class.java.getDeclaredField("mH")
                                .apply { isAccessible = true }
                            reflectionState = 1
                        } catch (e: NoSuchFieldException) {
                        }
                    }
                    if (reflectionState == 1) {
                        val inputMethodManager =
                            activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                        // A null handler or an inaccessible field ends the callback without
                        // further action.
                        val mH = try {
                            val handler = mHandlerField!!.get(inputMethodManager) ?: return

                            handler
                        } catch (e: IllegalAccessException) {
                            return
                        }

                        // The served view is read and the next served view cleared while holding
                        // the handler's monitor; a null or non-View served view returns without
                        // changes.
                        synchronized(mH) {
                            val servedView = try {
                                servedViewField!!.get(inputMethodManager) as View?
                            } catch (e: IllegalAccessException) {
                                return
                            } catch (e: ClassCastException) {
                                return
                            } ?: return

                            // A view still attached to a window is left in place
                            if (servedView.isAttachedToWindow) return

                            try {
                                nextServedViewField!!.set(inputMethodManager, null)
                            } catch (e: IllegalAccessException) {
                                return
                            }
                        }
                        // isActive is read after the lock is released; its result is not used.
                        inputMethodManager.isActive
                    }
                }
            }
        }
    }
}
