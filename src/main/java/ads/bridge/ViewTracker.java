/*
 * Watches view hierarchies for a descendant of a configured class and reports each newly found one
 * once through trackViewEvent. applySettings turns a JSON object into TrackerSettings, resolves
 * the target class by name and, only if that succeeds, registers this tracker with the
 * ViewRegistry. When a root has no such descendant yet, a view whose class name starts with a
 * configured prefix gets this tracker as a layout listener, so the search runs again on its later
 * layouts. The attachedViews weak map is shared by both paths and keeps a view from being reported
 * twice while it stays tracked.
 */
package ads.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ViewTracker extends ViewTrackerBase implements ViewListener, View.OnLayoutChangeListener {
    public static final String logTag = StringFog.decrypt("", "");
    /**
     * Set by applySettings from the configured class name; left unchanged when that name cannot be
     * resolved.
     */
    public Class targetClass;
    /**
     * Keys are the views already reported and values are always TRUE; weak keys let a view that is
     * no longer referenced drop out without a detach.
     */
    public final WeakHashMap attachedViews = new WeakHashMap<>();
    public TrackerSettings settings = new TrackerSettings();

    public ViewTracker(JSONObject object) {
        super(null);
        applySettings(object);
    }

    @Override
    public final void onViewAttached(View root) {
        // Searches only the root's descendants, never the root itself.
        View view = findViewByClass(root, targetClass);
        if (view != null) {
            WeakHashMap map = attachedViews;
            // A view that is already tracked is skipped, so repeated attach calls send no second
            // event.
            if (!map.containsKey(view)) {
                map.put(view, Boolean.TRUE);
                // The id is the hash code in hex, for example a hash code of 255 gives "ff".
                trackViewEvent(Integer.toHexString(view.hashCode()), new JSONObject(), view);
                return;
            }
        } else if (!TextUtils.isEmpty(settings.classNamePrefix)) {
            view = findViewByClassName(root, settings.classNamePrefix);
            if (view != null) {
                view.addOnLayoutChangeListener(this);
            }
        }
    }

    @Override
    public final void onViewDetached(View root) {
        View view = findViewByClass(root, targetClass);
        // remove returns non-null only for a view that was reported, so notifyDetached runs at
        // most once per report.
        if (view != null && attachedViews.remove(view) != null) {
            notifyDetached(root);
        }
    }

    /**
     * Both settings fields are replaced before the class lookup, so a failed lookup still leaves
     * the new settings in place but skips registration.
     */
    public final void applySettings(JSONObject object) {
        TrackerSettings s = new TrackerSettings(object);
        String className = s.targetClassName;
        baseSettings = s;
        settings = s;
        try {
            targetClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            String message = StringFog.decrypt("", "") + className + StringFog.decrypt("", "") + e.getLocalizedMessage();
            DebugLog.logDebug(logTag, message);
            return;
        }
        ViewRegistry registry = ViewRegistry.getInstance();
        registry.register(this);
    }

    @Override
    public final ViewabilityListener asListener() {
        return this;
    }

    @Override
    public final WebViewTracker createHolder() {
        return new ViewHolder();
    }

    @Override
    public final View toView(Object raw) {
        return (View) raw;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        WeakHashMap map = attachedViews;
        try {
            View target = findViewByClass(view, targetClass);
            if (target != null) {
                if (!map.containsKey(target)) {
                    map.put(target, Boolean.TRUE);
                    trackViewEvent(Integer.toHexString(target.hashCode()), new JSONObject(), target);
                }
                view.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable t) {
            String msg = StringFog.decrypt("", "");
            ArgUtils.logException(t, logTag, false, msg);
        }
    }

    @Override
    public final void dispatchEvent(Object view, ArrayList extras) {
        View view2 = (View) view;
        EventDispatcher.dispatch(view2, WebView.class, settings.eventKey, true, false, null, settings.extraKey, extras);
    }

    /**
     * Depth-first search in child order that returns the first descendant whose class is cls or a
     * subclass of it; a root that is not a ViewGroup gives null. For a root holding A, whose
     * children are WebViews B and C, it checks A, then B, and returns B before reaching C.
     */
    public static View findViewByClass(View root, Class cls) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); ++i) {
                View child = group.getChildAt(i);
                if (cls.isAssignableFrom(child.getClass())) {
                    return child;
                }
                View result = findViewByClass(child, cls);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Matches on the fully qualified class name, so the prefix "com.x" accepts both com.x.Y and
     * com.xyz.Z; the search order is the same as findViewByClass.
     */
    public static View findViewByClassName(View view, String prefix) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                View child = group.getChildAt(i);
                if (child.getClass().getName().startsWith(prefix)) {
                    return child;
                }
                View result = findViewByClassName(child, prefix);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }
}
