/*
 * Base screen for the app's ad-hosting activities. It applies the locale and theme before the
 * layout is built, keeps each instance in a shared activity list from onCreate to onDestroy, and
 * gives subclasses helpers for the toolbar, the bottom action button, toasts and delayed tasks.
 * Views are looked up once and kept in sparse arrays, so every action-button helper works on the
 * same cached TextView. Banner ads in the fl_ad container are paused in onStop and resumed in
 * onRestart. Objects passed to addLifecycleCallback are released in insertion order on destroy,
 * and bindResService registers one there the first time it binds.
 */
package io.beldato.xiconchanger.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.base.core.ads.BaseAdActivity;
import androidx.appcompat.widget.Toolbar;

import compat.AdTypeChecker;

import actions.AddGifListener;

import app.extractor.MediationGroup;

import app.support.AppUtils;

import app.adapters.DelegatingAdapter;

import app.iconedit.ActivityCleanup;

import app.wrapper.AddContinuation;

import ads.animation.AnimatorBuilder;
import ads.animation.TextSwitchAnimatorListener;

import views.ViewListener;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.internal.b_2;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.service.ResService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.WeakHashMap;

import io.beldato.xiconchanger.theme.ThemeManager;

import app.util.ItemHolderRef;
import lifecycle.LifecycleCallback;

import banner.BannerLayout;

import app.base.ListLoadListener;

import insets.DisplayStateChange;
import insets.UpdateRequestContinuation;

import support.TouchAreaExpander;

import app.util.IconPackUtils;

public abstract class XicBaseActivity extends BaseAdActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Created lazily by addLifecycleCallback; its delegate is used as a LinkedList of
     * LifecycleCallback that onDestroy releases and then empties.
     */
    public DelegatingAdapter lifecycleCallbacks;
    /**
     * Maps a resource id to the View found for it; created on the first findCachedView call and
     * never pruned.
     */
    public SparseArray viewCache;
    /**
     * Keyed by the parent's hash code minus the child's resource id, as built in
     * findCachedChildView.
     */
    public SparseArray subViewCache;
    /**
     * Background captured by disableActionButton so that enableActionButton can put it back.
     */
    public Drawable savedButtonBackground;
    /**
     * Created once in bindResService and reused for every later bind.
     */
    public b_2 serviceConnection;
    /**
     * Nothing in this class sets it; a subclass that sets it to true before calling super.onCreate
     * keeps its own theme and system bar colours.
     */
    public boolean themeInitialized = false;
    public ResService resService;
    public final int timeoutMillis = 3000;
    public final XicBaseActivity self = this;


    /**
     * Paints the decor view, status bar and navigation bar with the theme's first background
     * colour, then picks dark or light bar icons from the white-theme flag.
     */
    public final void applySystemBars() {
        ThemeManager themeManager = ThemeManager.instance;
        int sdkVer = Build.VERSION.SDK_INT;

        // Set status + navigation bar color
        int color = themeManager.getColor(R.attr.themeColorBackgroundFirst);
        getWindow().getDecorView().setBackgroundColor(color);
        getWindow().setStatusBarColor(color);
        getWindow().setNavigationBarColor(color);

        // Handle special case for Nexus 5
        if (themeManager.isWhiteTheme()) {
            boolean bannerActive = BannerLayout.active;
            // Only for the white theme on devices whose model string matches, both bars are given
            // the fixed colour below instead of the theme colour.
            if (Build.MODEL.contains("Nexus 5")) {
                getWindow().setStatusBarColor(0x32000000);
                getWindow().setNavigationBarColor(0x32000000);
            }
        }

        // Adjust status bar icon visibility (dark/light)
        View decor = getWindow().getDecorView();
        // Flags are OR-ed in or masked out of the current visibility value, so other flags already
        // set on the decor view survive.
        if (themeManager.isWhiteTheme()) {
            // Light mode (white background)
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // Dark mode (black background)
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Adjust navigation bar icon visibility
        if (sdkVer >= Build.VERSION_CODES.O) {
            // The light navigation bar flag exists only from API 26 (O), hence the version guard
            // above.
            if (themeManager.isWhiteTheme()) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    // Applies the edge-to-edge handling to the first child of the content view.
    public final void applyInsetsToContent() {
        // The first child of android.R.id.content is the layout passed to setContentView; before
        // that there is no child and the method does nothing.
        ViewGroup contentRoot = findViewById(android.R.id.content);
        View content = contentRoot.getChildAt(0);

        if (content == null) return;

        applyEdgeToEdge(content);
    }

    public final void applyEdgeToEdge(View view) {
        // Below API 35, or with a null view, nothing changes.
        if (Build.VERSION.SDK_INT < 35) return;
        if (view == null) return;

        // The window stops fitting system windows, so insets for this view come only from the
        // listener installed below.
        AdTypeChecker.setDecorFitsSystemWindows(getWindow(), false);

        MediationGroup listener = new MediationGroup(5);
        WeakHashMap states = DisplayStateChange.viewMap;
        UpdateRequestContinuation.setInsetsListener(view, listener);
    }

    /**
     * Shows the button at once with the blue background; compare showColoredActionButton, which
     * fades it in.
     */
    public final void showActionButton(int i, View.OnClickListener onClickListener) {
        TextView textView = (TextView) findCachedView(R.id.tv_action_btn);
        textView.setBackgroundResource(R.drawable.bg_main_action_btn_blue);
        textView.setText(i);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(onClickListener);
    }

    public final void showColoredActionButton(int i, int i2, View.OnClickListener onClickListener) {
        TextView textView = (TextView) findCachedView(R.id.tv_action_btn);
        textView.setText(getText(i));
        // i2 == 1 selects the blue background and any other value selects red, so 0 or 2 both give
        // red.
        textView.setBackgroundResource(i2 == 1 ? R.drawable.bg_main_action_btn_blue : R.drawable.bg_main_action_btn_red);
        AppUtils.fadeInView(textView);
        textView.setOnClickListener(onClickListener);
    }


    public final void showToast(final int textId) {
        Toast.makeText(self, textId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Enabling is skipped entirely when isAdFree is true, leaving the container untouched;
     * disabling always proceeds. Only direct children of fl_ad that are MaxAdView instances are
     * started or stopped, and a layout without fl_ad makes the call a no-op.
     */
    public final void setAdRefreshEnabled(boolean enabled) {
        Context context = getApplicationContext();
        if (enabled && IconPackUtils.isAdFree(context)) {
            return;
        }
        ViewGroup adContainer = (ViewGroup) findCachedView(R.id.fl_ad);

        if (adContainer == null) {
            return;
        }

        for (int i = 0; i < adContainer.getChildCount(); i++) {
            View adView = adContainer.getChildAt(i);
            if (adView instanceof MaxAdView) {
                MaxAdView maxAdView = (MaxAdView) adView;
                if (enabled) {
                    maxAdView.startAutoRefresh();
                } else {
                    maxAdView.stopAutoRefresh();
                }
            }
        }

        adContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The base context's locale is made the JVM default and applied to a copy of its
        // configuration, so the base's own Configuration object is not modified before the wrapped
        // context is attached.
        Configuration configuration = base.getResources().getConfiguration();
        Locale locale = configuration.locale;
        Locale.setDefault(locale);
        Configuration newConfig = new Configuration(base.getResources().getConfiguration());
        newConfig.setLocale(locale);
        super.attachBaseContext(base.createConfigurationContext(newConfig));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // From API 28 the window attributes are adjusted by AddContinuation and written back with
        // setAttributes, since changes to the fetched params take effect only when set again.
        if (Build.VERSION.SDK_INT >= 28) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        AddContinuation.adjustWindowAttributes(lp);
        getWindow().setAttributes(lp);
        }

        super.onCreate(savedInstanceState);

        // The theme is chosen after super.onCreate but before the subclass, which runs after this
        // method returns, can call setContentView.
        if (!this.themeInitialized) {
            if (ThemeManager.instance.isWhiteTheme()) {
                setTheme(R.style.AppTheme_White);
            } else {
                setTheme(R.style.AppTheme_Black);
            }
        }

        if (!this.themeInitialized) {
            applySystemBars();
        }

        ((ArrayList) ItemHolderRef.getInstance().activities).add(this);
    }

    @Override
    public void onDestroy() {
        // Each callback is released in the order it was added, and the list is cleared so a
        // callback can't be released twice; the activity is then removed from the shared list it
        // joined in onCreate.
        super.onDestroy();
        if (this.lifecycleCallbacks != null) {
            Iterator iterator = ((LinkedList) this.lifecycleCallbacks.delegate).iterator();
            while (iterator.hasNext()) {
                ((LifecycleCallback) iterator.next()).release();
            }
            ((LinkedList) this.lifecycleCallbacks.delegate).clear();
        }
        ((ArrayList) ItemHolderRef.getInstance().activities).remove(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart does not run on the first start, so ads are only resumed here after a previous
        // onStop paused them.
        setAdRefreshEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        setAdRefreshEnabled(false);
    }

    // view 캐싱
    public final View findCachedView(int resId) {
        // The first call for an id runs findViewById; a null result is stored but reads back as
        // absent, so a missing view is looked up again on every call.
        if (this.viewCache == null) {
            this.viewCache = new SparseArray();
        }

        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            this.viewCache.put(resId, view);
        }
        return view;
    }

    // 서브 view 캐싱
    public final View findCachedChildView(int resId, View parent) {
        if (this.subViewCache == null) {
            this.subViewCache = new SparseArray();
        }
        // For example, a parent hash of 1000 and an id of 5 give key 995.
        int key = parent.hashCode() - resId;
        View response = (View) this.subViewCache.get(key);
        if (response == null) {
            response = parent.findViewById(resId);
            this.subViewCache.put(key, response);
        }
        return response;
    }

    public final void bindResService(ListLoadListener listLoadListener) {
        // Only the first call creates the connection and registers the cleanup, so the
        // listLoadListener passed to later calls is not used; those calls bind again with the
        // first connection.
        if (this.serviceConnection == null) {
            this.serviceConnection = new b_2(this, listLoadListener);
            addLifecycleCallback(new ActivityCleanup(this, 2));
        }
        // BIND_AUTO_CREATE creates the service if it isn't already running.
        bindService(new Intent(this, ResService.class), this.serviceConnection, BIND_AUTO_CREATE);
    }

    public final void setOnClickListenerById(int resId, View.OnClickListener clickListener) {
        findCachedView(resId).setOnClickListener(clickListener);
    }

    public final void disableActionButton() {
        TextView actionBtn = (TextView) findCachedView(R.id.tv_action_btn);
        // Acts only while the button is enabled, so repeated calls don't overwrite the saved
        // background with the gray one.
        if (actionBtn.isEnabled()) {
            this.savedButtonBackground = actionBtn.getBackground();
            try {
                actionBtn.setBackgroundResource(R.drawable.btn_main_action_ben_gray);
            } catch (Exception e) {
                // Used only if the shared gray drawable throws; a themed variant is chosen
                // instead.
                actionBtn.setBackgroundResource(ThemeManager.instance.isWhiteTheme() ? R.drawable.btn_main_action_ben_gray_white : R.drawable.btn_main_action_ben_gray_black);
            }
            actionBtn.setTextColor(ThemeManager.instance.getThemeMode() == 1 ? -4342339 : -1);
            actionBtn.setEnabled(false);
        }
    }

    public final void enableActionButton() {
        TextView actionBtn = (TextView) findCachedView(R.id.tv_action_btn);
        // Restores the background saved by disableActionButton; if that never ran, the saved value
        // is null and the button is left with no background.
        if (!actionBtn.isEnabled()) {
            actionBtn.setBackground(this.savedButtonBackground);
            actionBtn.setTextColor(-1);
            actionBtn.setEnabled(true);
        }
    }

    public final void fadeOutActionButton() {
        View actionBtn = findCachedView(R.id.tv_action_btn);
        // Fades the cached action button from fully opaque to transparent over 100 ms.
        AnimatorBuilder builder = new AnimatorBuilder(0);
        builder.target = actionBtn;
        builder.listeners.add(new ViewListener(3, actionBtn));
        builder.duration = 100L;
        builder.propertyName = "alpha";
        builder.createAnimator(1.0f, 0.0f).start();
    }

    public final Toolbar setupToolbar(int titleResId, boolean showBackButton) {
        // The layout must contain tb_include; the action bar's own title is hidden, and the text
        // goes into tv_title instead, left as it is when titleResId is 0.
        Toolbar toolbar = (Toolbar) findCachedView(R.id.tb_include);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.show();
            View backButton = findCachedView(R.id.ib_back);
            if (backButton != null) {
                ((View) backButton.getParent()).post(new TouchAreaExpander(backButton, (View) backButton.getParent(), 1));
                if (showBackButton) {
                    backButton.setVisibility(View.VISIBLE);
                    backButton.setOnClickListener(new AddGifListener(19, self));
                }
                else {
                    backButton.setVisibility(View.GONE);
                }
            }
            if (titleResId != 0) {
                ((TextView) findCachedView(R.id.tv_title)).setText(titleResId);
            }
        }
        return toolbar;
    }

    public final void animateActionButtonText(int textId, View.OnClickListener clickListener) {
        // A 150 ms fade-out runs first; its listener receives the new text and the 150 ms fade-in
        // animator. The click listener is set immediately, so a tap during the fade-out already
        // reaches the new handler.
        TextView actionBtn = (TextView) findCachedView(R.id.tv_action_btn);
        actionBtn.setBackgroundResource(R.drawable.bg_main_action_btn_blue);
        CharSequence text = getText(textId);
        AnimatorBuilder inBuilder = new AnimatorBuilder(0);
        inBuilder.target = actionBtn;
        inBuilder.duration = 150L;
        inBuilder.propertyName = "alpha";
        ValueAnimator inAnimator = inBuilder.createAnimator(0.0f, 1.0f);
        AnimatorBuilder outBuilder = new AnimatorBuilder(0);
        outBuilder.target = actionBtn;
        outBuilder.duration = 150L;
        outBuilder.propertyName = "alpha";
        outBuilder.listeners.add(new TextSwitchAnimatorListener(actionBtn, text, inAnimator));
        outBuilder.createAnimator(1.0f, 0.0f).start();
        actionBtn.setOnClickListener(clickListener);
    }

    public final void runDelayed(Runnable runnable, long delay) {
        // Posts to the decor view's queue; delay is in milliseconds.
        getWindow().getDecorView().postDelayed(runnable, delay);
    }

    public final void addLifecycleCallback(LifecycleCallback lifecycleCallback) {
        // The list is created on first use and keeps insertion order, which onDestroy follows when
        // releasing.
        if (this.lifecycleCallbacks == null) {
            this.lifecycleCallbacks = new DelegatingAdapter(11);
        }
        ((LinkedList) this.lifecycleCallbacks.delegate).add(lifecycleCallback);
    }
}
