/*
 * Shows the widget guide layout and binds both buttons to WidgetGuideClickListener, told apart by
 * the number passed in: 0 for the guide video button, 1 for the go-to-desktop button.
 */
package io.beldato.xiconchanger.activity;

import android.content.Context;
import android.os.Bundle;

import app.ui2.WidgetGuideClickListener;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;

/**
 * The widget guide: one button plays the guide video, the other goes to the home screen, where
 * the widget is added.
 */
public class FromWidgetGuideActivity extends XicBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Taken from the class object's identity hash, so it stays fixed within one process but can
     * differ between runs.
     */
    public static final int activityId = FromWidgetGuideActivity.class.hashCode();
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_from_widget_guide);
        setOnClickListenerById(R.id.btn_watch_guide_video, new WidgetGuideClickListener(this, 0));
        setOnClickListenerById(R.id.btn_go_desktop, new WidgetGuideClickListener(this, 1));
    }
}
