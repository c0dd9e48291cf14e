/*
 * One attach-state listener serves several owners. kind picks the branch and the cast applied to
 * target: 0 CascadingPopup, 1 StandardPopup, 2 AdInstanceSession, 3
 * HideBottomViewOnScrollBehavior, 4 HideViewOnScrollBehavior, and any other value EndIconLayout.
 * On attach, only kind 2 and the default branch act. Kind 2 places the session's container in the
 * attached FrameLayout, and the default registers a touch-exploration listener. On detach, each
 * kind undoes its own setup. A target of the wrong type for its kind throws a ClassCastException
 * at the cast.
 */
package app.view

import ads.core.AdInstanceSession
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import inputfield.EndIconLayout

/**
 * Attach-state listener whose behaviour depends on [kind], which also selects the type of [target].
 */
class AttachStateListener(val kind: Int, val target: Any) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            // Kinds 0, 1, 3 and 4 do nothing on attach.
            0, 1 -> {
            }
            2 -> {
                with(target as AdInstanceSession) {
                    val d = container.getSize()
                    // The container is added at its own size, centred, as the first child.
                    val p = FrameLayout.LayoutParams(d.width, d.height, Gravity.CENTER)
                    // A view that still has a parent makes addView throw, so the container is
                    // detached first when removeFromParent is set.
                    if (removeFromParent) (container.parent as? ViewGroup)?.removeView(container)
                    (view as FrameLayout).addView(container, 0, p)
                }
            }
            3, 4 -> {
            }
            else -> {
                (target as EndIconLayout).apply {
                    val m = accessibilityManager
                    val listener = touchExplorationListener
                    // Registers only while the layout itself is attached, so the detach branch has
                    // a matching listener to remove.
                    if (listener != null && m != null && isAttachedToWindow) {
                        m.addTouchExplorationStateChangeListener(listener)
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                (target as CascadingPopup).apply {
                    treeObserver?.run {
                        // A dead ViewTreeObserver throws when used, so the view's current observer
                        // replaces it before the layout listener is removed.
                        if (!isAlive) treeObserver = view.viewTreeObserver
                        treeObserver?.removeGlobalOnLayoutListener(globalLayoutListener)
                    }
                    // The listener unregisters itself, so this view never calls it again after
                    // detaching.
                    view.removeOnAttachStateChangeListener(this@AttachStateListener)
                }
            }
            1 -> {
                (target as StandardPopup).apply {
                    treeObserver?.run {
                        if (!isAlive) treeObserver = view.viewTreeObserver
                        treeObserver?.removeGlobalOnLayoutListener(globalLayoutListener)
                    }
                    view.removeOnAttachStateChangeListener(this@AttachStateListener)
                }
            }
            // Clearing every child removes the container, so the next attach can add it again
            // without a parent conflict.
            2 -> {
                (view as FrameLayout).removeAllViews()
            }
            3 -> {
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                val listener = behavior.h
                if (listener != null) {
                    val manager = behavior.g
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener)
                        // The listener field is cleared only when a manager existed to remove it
                        // from. Otherwise it is kept.
                        behavior.h = null
                    }
                }
            }
            4 -> {
                val behavior = target as HideViewOnScrollBehavior<*>
                val listener = behavior.c
                if (listener != null) {
                    val manager = behavior.b
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener)
                        // As in kind 3, the field is cleared only after a successful removal.
                        behavior.c = null
                    }
                }
            }
            else -> {
                (target as EndIconLayout).apply {
                    // Unlike attach, this does not check isAttachedToWindow and leaves the
                    // listener field set, so a later attach can register it again.
                    val listener = touchExplorationListener
                    if (listener != null) {
                        val m = accessibilityManager
                        m?.removeTouchExplorationStateChangeListener(listener)
                    }
                }
            }
        }
    }
}
