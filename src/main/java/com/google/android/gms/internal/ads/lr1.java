package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;

import java.io.File;

import app.ui2.IconFileCallback;
import io.beldato.xiconchanger.activity.IconPickActivity;

/**
 * Opens the icon editor on a picked image once it is saved to a file (d is the bitmap, e the file,
 * c whether an interstitial shows over it).
 */
public final class lr1 implements Runnable {
    public final IconPickActivity a;
    public boolean c;
    public Bitmap d;
    public File e;

    public lr1(IconPickActivity activity) {
        this.a = activity;
    }

    @Override
    public void run() {
        new IconFileCallback(a, d, 0).onResult(e);
    }
}
