/*
 * Serves as list-load listener, Runnable, Executor and result callback in one object, with kind
 * choosing what it does. setupViews handles kinds 4 and 6, run handles kind 7, and onResult treats
 * target as the splash ad state. execute posts to a Handler for kind 11 and hands every other kind
 * to an Executor target. A kind with no case in setupViews or run does nothing there.
 */
package callback;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ListLoadListener;
import app.ui2.ActivityIndexHolder;
import app.ui2.ListLoadCallback;
import app.ui2.PendingIcon;
import app.ui2.ResultClickListener;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconMyWorksActivity;
import io.beldato.xiconchanger.activity.ResultActivity;
import io.beldato.xiconchanger.activity.SplashActivity;
import io.beldato.xiconchanger.service.ResService;

import java.util.List;
import java.util.concurrent.Executor;

import splash.SearchTextWatcher;

import app.io.BufferConfig;

import helper.ContextHelper;

import ads.bridge.TaggedWrapper;

/**
 * One class serves several callbacks; kind picks the branch and target is cast to what that
 * kind's caller passes in. Kinds 13 and 14 are read by RewardedAdBase through kind and target.
 */
public final class AdResult implements ListLoadListener, Runnable, Executor {

    public final int kind;
    public final Object target;

    public AdResult(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 4 loads the my-works list once ResService is bound; kind 6 shows the changed icon and
     * wires the result buttons.
     */
    @Override
    public void setupViews() {
        switch (kind) {
            case 4: {
                IconMyWorksActivity activity = (IconMyWorksActivity) target;
                ResService resService = activity.resService;
                // The activity is added to the service's my-works callbacks first; after that the
                // current list is either delivered now or queued.
                resService.myWorksCallbacks.add(new ActivityIndexHolder(activity, 0));
                ListLoadCallback listLoadCallback = new ListLoadCallback(activity, 0);
                // A null gifList means it is not loaded yet, so the callback waits in pendingTasks.
                List list = resService.gifList;
                if (list == null) {
                    resService.pendingTasks.add(listLoadCallback);
                } else {
                    listLoadCallback.onListUpdated(list);
                }
                return;
            }
            case 6: {
                ResultActivity activity = (ResultActivity) target;
                PendingIcon icon = activity.resService.selection;
                // With no selection the icon and title are left as they are, but the buttons are
                // still wired.
                if (icon != null) {
                    ((ImageView) activity.findCachedView(R.id.iv_icon)).setImageBitmap(icon.getBitmap());
                    if (icon.appItem != null) {
                        ((TextView) activity.findCachedView(R.id.tv_icon_title)).setText(icon.appItem.label);
                    }
                }
                // Each button gets its own ResultClickListener with a distinct int from 0 to 3.
                activity.setOnClickListenerById(R.id.btn_install_helper, new ResultClickListener(activity, 0));
                activity.setOnClickListenerById(R.id.btn_put_new, new ResultClickListener(activity, 1));
                activity.setOnClickListenerById(R.id.btn_change_next, new ResultClickListener(activity, 2));
                activity.setOnClickListenerById(R.id.btn_go_desktop, new ResultClickListener(activity, 3));
                return;
            }
            default:
        }
    }

    /**
     * Kind 7 is the splash ad's end: the splash screen moves on.
     */
    @Override
    public void run() {
        switch (kind) {
            // proceedToMain is given 0 here; kind 7 is the only kind run acts on.
            case 7:
                ((SplashActivity) target).proceedToMain(0);
                return;
            default:
        }
    }

    /**
     * Kind 15 hears the app open ad's load result for the splash wait. A result after the wait
     * ended is ignored. A loaded ad is shown over the splash screen, which parks its move on while
     * the ad covers it, and its close ends the wait; a failed load ends the wait at once.
     */
    public void onResult(boolean loaded) {
        SearchTextWatcher splashAd = (SearchTextWatcher) target;
        // Only a pendingState of 1 drops the result; every other value lets it through.
        if (splashAd.pendingState == 1) {
            return;
        }
        if (loaded) {
            BufferConfig config = ContextHelper.getInstance();
            // Without a config instance a loaded ad cannot be shown, so the code falls through and
            // ends the wait just as a failed load does.
            if (config != null) {
                // The close callback is set before show, so it is already in place by the time the
                // ad can close.
                config.setCloseCallback(TaggedWrapper.wrap(splashAd));
                config.show(splashAd.activity, splashAd.launchType);
                return;
            }
        }
        splashAd.finishLoading();
    }

    /**
     * Kind 10 runs the command on the executor it wraps, kind 11 posts it to its handler.
     */
    @Override
    public void execute(Runnable command) {
        switch (kind) {
            // Kind 11 needs a Handler target. Every other kind, 10 included, is cast to Executor,
            // so a target of any other type throws ClassCastException.
            case 11:
                ((Handler) target).post(command);
                return;
            default:
                ((Executor) target).execute(command);
        }
    }
}
