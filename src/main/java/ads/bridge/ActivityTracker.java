/*
 * Tracks activity lifecycle events for the whole app through one lazily created instance
 * registered with the Application, and relays each callback to a set of listeners. It keeps a weak
 * reference to the current activity and posts an ActivityEvent to the main thread each time that
 * reference is set. It also keeps a weak-keyed map of started activities and uses it as a counter.
 * When that count rises to one it dispatches a foreground event, and when it falls to zero it
 * dispatches a background event, except across a configuration change. init must run to register
 * the callbacks, and every dispatch loop iterates over a copy of the listeners.
 */
package ads.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Stays null until the first getInstance call. Because that method is synchronized, two
     * threads cannot create two instances.
     */
    public static ActivityTracker instance = null;

    /**
     * Holds the LifecycleRelay objects given to addListener. Dispatch casts each element to
     * ActivityCallbacks, so an element of any other type makes the cast throw.
     */
    public final HashSet listeners = new HashSet<>();
    /**
     * Serves as a set: the Boolean value is always true and only the key count matters. Weak keys
     * let an activity that is never stopped drop out once it is collected.
     */
    public final WeakHashMap<Activity, Boolean> startedActivities = new WeakHashMap<>();
    /**
     * Copied from the most recently stopped activity. While it is true, the count reaching one or
     * zero fires nothing, so a rotation does not look like leaving or entering the app.
     */
    public boolean changingConfigurations = false;
    /**
     * Weak so the tracker never keeps a finished activity alive. getCurrentActivity can therefore
     * return null even after an activity was recorded.
     */
    public WeakReference<Activity> currentActivityRef;
    /**
     * Becomes non-null on the first init call and acts as a once-only guard, so later init calls
     * register nothing and seed nothing.
     */
    public WeakReference<Application> applicationRef;

    static {
        StringFog.decrypt("", "");
    }

    /**
     * Get the instance of {@link ActivityTracker}.
     * @return Instance of {@link ActivityTracker}.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }


    /**
     * Check if any tracked activities have started.
     * @return True if any tracked activities have started, else false.
     */
    public final synchronized boolean hasStartedActivities() {
        return startedActivities.size() > 0;
    }

    /**
     * Delivers the app-background callback to all listeners.
     * Called when the app transitions out of the foreground.
     *
     * @param activity The activity that triggered the lifecycle callback.
     */
    public final void dispatchAppBackground(Activity activity) {
        // The listeners are copied under the lock and the copy is iterated outside it. A listener
        // that adds listeners during the callback then causes no ConcurrentModificationException,
        // and the lock is not held while callbacks run.
        ArrayList snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        // Each listener receives handleActivityOpen with the activity whose stop brought the
        // started count down to zero.
        for (Object listener : snapshot) {
            ((ActivityCallbacks) listener).handleActivityOpen(activity);
        }

    }

    /**
     * Get a snapshot of the registered listeners.
     * @return A copy of the registered listeners.
     */
    public final synchronized ArrayList getListeners() {
        return new ArrayList<>(listeners);
    }

    /**
     * Delivers the app-foreground callback to all listeners.
     * Called when the app transitions back to the foreground.
     *
     * @param activity The activity that triggered the lifecycle callback.
     */
    public final void dispatchAppForeground(Activity activity) {
        ArrayList snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        // Each listener receives handleActivityClose with the activity whose start brought the
        // started count up to one.
        for (Object listener : snapshot) {
            ((ActivityCallbacks) listener).handleActivityClose(activity);
        }

    }

    public final Activity getCurrentActivity() {
        // Returns null before any activity has been recorded, or after the referenced activity has
        // been collected.
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }



    public final void init(Application application, Activity currentActivity) {
        synchronized (this) {
            if (this.applicationRef == null) {
                this.applicationRef = new WeakReference<>(application);
                // When init runs while an activity is already showing, that activity's created and
                // started callbacks have already passed. It is therefore seeded here as current
                // and counted as started.
                if (currentActivity != null) {
                    this.currentActivityRef = new WeakReference<>(currentActivity);
                    MainThreadPoster.postUpdate(new ActivityEvent(currentActivity));


                    synchronized (this) {
                        startedActivities.put(currentActivity, true);
                    }
                }
                // Registration happens after seeding, so the seeded activity is already counted
                // when the next callbacks arrive.
                application.registerActivityLifecycleCallbacks(this);

            }
        }
    }

    /**
     * Add a valid activity listener.
     * @param callbacks A valid activity listener.
     */
    public final synchronized void addListener(LifecycleRelay callbacks) {
        listeners.add(callbacks);
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            // Locks the class object rather than the instance. notifyAll wakes any thread waiting
            // on ActivityTracker.class once a first current activity exists.
            synchronized (ActivityTracker.class) {
                // Only the first created activity becomes current here; every later resume
                // replaces it in onActivityResumed.
                if(currentActivityRef == null) {
                    currentActivityRef = new  WeakReference<>(activity);
                    MainThreadPoster.postUpdate(new ActivityEvent(activity));
                    ActivityTracker.class.notifyAll();
                }
            }
            for (Object callbacks : getListeners()) {
                ((ActivityCallbacks) callbacks).onActivityCreated(activity, savedInstanceState);
            }
        } catch(Exception e) {
            // Any exception is reported and swallowed. A failing listener stops the rest of that
            // loop but never propagates into the platform lifecycle callback.
            ArgUtils.report(e, StringFog.decrypt("", ""), false, StringFog.decrypt("", ""));
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        try {
            ArrayList listeners;
            synchronized (this) {
                listeners = new ArrayList<>(this.listeners);
            }
            for (Object callbacks : listeners) {
                ((ActivityCallbacks) callbacks).onActivityDestroyed(activity);
            }
        } catch(Exception e) {
            ArgUtils.report(e, StringFog.decrypt("", ""), false, StringFog.decrypt("", ""));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        try {
            ArrayList listeners;
            synchronized (this) {
                listeners = new ArrayList<>(this.listeners);
            }
            for (Object callbacks : listeners) {
                ((ActivityCallbacks) callbacks).onActivityPaused(activity);
            }
        } catch(Exception e) {
            ArgUtils.report(e, StringFog.decrypt("", ""), false, StringFog.decrypt("", ""));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            // Each resume replaces the current activity unconditionally, so the most recently
            // resumed activity wins.
            currentActivityRef = new  WeakReference<>(activity);
            MainThreadPoster.postUpdate(new ActivityEvent(activity));
            ArrayList listeners;
            synchronized (this) {
                listeners = new ArrayList<>(this.listeners);
            }
            for (Object callbacks : listeners) {
                ((ActivityCallbacks) callbacks).onActivityResumed(activity);
            }
        } catch(Exception e) {
            ArgUtils.report(e, StringFog.decrypt("", ""), false, StringFog.decrypt("", ""));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        try {
            ArrayList listeners;
            synchronized (this) {
                listeners = new ArrayList<>(this.listeners);
            }
            for (Object callbacks : listeners) {
                ((ActivityCallbacks) callbacks).onActivitySaveInstanceState(activity, outState);
            }
        } catch(Exception e) {
            ArgUtils.report(e, StringFog.decrypt("", ""), false, StringFog.decrypt("", ""));
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            // set current activity if none active
            if(currentActivityRef == null) {
                currentActivityRef = new  WeakReference<>(activity);
                MainThreadPoster.postUpdate(new ActivityEvent(activity));
            }

            synchronized (this)
            {
                // The activity is added before listeners run and before the count check, so the
                // count includes it.
                startedActivities.put(activity, true);
            }

            for (Object callbacks : getListeners()) {
                ((ActivityCallbacks) callbacks).onActivityStarted(activity);
            }

            // An activity whose local class name equals this fixed name still counts as started
            // and still reaches listeners, but never triggers the foreground dispatch.
            if (activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                return;
            }

            synchronized (this) {
                // During a normal switch, activity B starts before activity A stops, so the size
                // becomes 2 and nothing fires. Only a start from an empty set gives size 1, for
                // example the first screen or a return from background.
                if (startedActivities.size() == 1 && !changingConfigurations) {
                    dispatchAppForeground(activity);
                }
            }
        } catch(Exception e) {
            ArgUtils.report(e, StringFog.decrypt("", ""), false, StringFog.decrypt("", ""));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        try {
            for (Object callbacks : getListeners()) {
                ((ActivityCallbacks) callbacks).onActivityStopped(activity);
            }


            // Set from every stopped activity, including ones not in the map, before the removal
            // check below.
            changingConfigurations = activity.isChangingConfigurations();

            // -1 means nothing was removed, so stopping an untracked or excluded activity
            // dispatches nothing.
            int startedActivitiesSize = -1;
            synchronized (this) {
                // Activities with the excluded class name are never removed here. While they stay
                // in the map, they keep the count above zero and block the background dispatch.
                if (startedActivities.containsKey(activity) && !activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                    startedActivities.remove(activity);
                    startedActivitiesSize = startedActivities.size();
                }
            }

            if (startedActivitiesSize > -1 && startedActivitiesSize == 0 && !changingConfigurations) {
                dispatchAppBackground(activity);

            }
        } catch(Exception e) {
            ArgUtils.report(e, StringFog.decrypt("", ""), false, StringFog.decrypt("", ""));
        }
    }
}
