/*
 * Routes accessibility queries and actions for a chip's virtual children to a
 * ChipAccessibilityHost, which holds the host view, the focus ids and the accessibility manager.
 * Node lookups copy the host's node for an id, and focus lookups return null when the chosen focus
 * id is Integer.MIN_VALUE, the "none" marker. Actions on id -1 go to the host view. Focus actions
 * update the host's ids, invalidate the view so it redraws, and send the matching event. Click
 * actions go to the chip.
 */
package app.chip;

import android.os.Bundle;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

public final class ChipAccessibilityHelper extends pj.n5_2 {

    public final ChipAccessibilityHost host;


    public ChipAccessibilityHelper(ChipAccessibilityHost host) {
        super(26);
        this.host = host;
    }

    @Override
    public final t0.c_2 B(int forVirtualView) {
        ChipAccessibilityHost host = this.host;
        // AccessibilityNodeInfo.obtain returns a new node copied from the host's node, so the
        // caller gets its own instance.
        final AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(host.getVirtualView(forVirtualView).a);
        return new t0.c_2(node);
    }

    @Override
    public final t0.c_2 C(int forFocus) {
        ChipAccessibilityHost host = this.host;
        int focusedId;
        // 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY; any other value, such as FOCUS_INPUT,
        // reads the keyboard focus id.
        if (forFocus == 2) {
            focusedId = host.accessibilityFocusedId;
        } else {
            focusedId = host.keyboardFocusedId;
        }
        t0.c_2 nodeInfo;

        if (focusedId != Integer.MIN_VALUE) {
            nodeInfo = B(focusedId);
        } else {
            nodeInfo = null;
        }

        return nodeInfo;
    }

    @Override
    public final boolean H(int virtualViewId, int action, Bundle arguments) {
        ChipAccessibilityHost host = this.host;
        View view = host.hostView;
        // -1 addresses the host view itself.
        if (virtualViewId != -1) {
            if (action == AccessibilityNodeInfo.ACTION_FOCUS) {
                return host.handleFocusAction(virtualViewId);
            } else if (action == AccessibilityNodeInfo.ACTION_CLEAR_FOCUS) {
                return host.handleClearFocusAction(virtualViewId);
            } else if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                AccessibilityManager manager = host.accessibilityManager;
                // Accessibility focus is granted only while touch exploration is on; otherwise
                // nothing changes and false is returned.
                if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                    int focusedId = host.accessibilityFocusedId;
                    if (focusedId != virtualViewId) {
                        // The old holder is cleared and told first, so FOCUS_CLEARED for it is
                        // sent before FOCUSED for the new id.
                        if (focusedId != Integer.MIN_VALUE) {
                            host.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            host.sendEventForVirtualView(focusedId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                        }
                        host.accessibilityFocusedId = virtualViewId;
                        view.invalidate();
                        host.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                        return true;
                    }
                }
                return false;
            } else if (action == AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS) {
                // Only the view that holds accessibility focus can clear it; any other id returns
                // false.
                if (host.accessibilityFocusedId == virtualViewId) {
                    host.accessibilityFocusedId = Integer.MIN_VALUE;
                    view.invalidate();
                    host.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                    return true;
                }
                return false;
            }
            boolean handled = false;
            // The host must be a we.b_2; any other host type throws ClassCastException here.
            Chip chip = ((we.b_2) host).q;
            if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                // Id 0 clicks the chip body; id 1 plays the click sound and runs chip.i when it is
                // set.
                if (virtualViewId == 0) {
                    handled = chip.performClick();
                } else if (virtualViewId == 1) {
                    // Close icon click.
                    chip.playSoundEffect(SoundEffectConstants.CLICK);
                    View.OnClickListener listener = chip.i;
                    if (listener != null) {
                        listener.onClick(chip);
                        handled = true;
                    }
                    // When chip.t is set, TYPE_VIEW_CLICKED is also sent for virtual view 1.
                    if (chip.t) {
                        chip.s.sendEventForVirtualView(1, AccessibilityEvent.TYPE_VIEW_CLICKED);
                    }
                }
            }
            // Any other action, or a click on an id other than 0 or 1, returns false.
            return handled;

        } else {
            return view.performAccessibilityAction(action, arguments);
        }
    }


}
