/*
 * Click handler that closes the owner's dialog, opens a fixed promo link and logs an event whose
 * name is built from key. owner must be a DialogController or the cast fails.
 */
package com.applovin.impl;

import android.view.View;

import app.util.AnalyticsTracker;
import app.util2.AppUtils;
import ui.dialog.DialogController;

/**
 * Kind 1 is the promo dialog's "Get the book" button: for the book key ("SHJ1", "SHJ2") the dialog
 * closes, the book's page opens and the click is logged, as the pack purchase dialog does.
 */
public final class ta_2 implements View.OnClickListener {
    public final Object owner;
    public final View view;
    public final String key;
    public final String tag;
    public final int kind;

    public ta_2(Object owner, View view, String key, String tag, int kind) {
        this.owner = owner;
        this.view = view;
        this.key = key;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ((DialogController) owner).dismissDialog();
        AnalyticsTracker.openUrl(v.getContext(), "https://links.example/promo");
        // The event name is key followed by a fixed suffix, so key "SHJ1" gives an event name
        // starting with "SHJ1_".
        AppUtils.logAdEvent(key + "_gotoamazon_click_ok");
    }
}
