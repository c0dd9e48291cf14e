/*
 * Configures every subclass's window in a fixed order: it sets full screen and content transitions
 * before the base onCreate, then chooses the white or black style from ThemeManager. It colors
 * both system bars from the theme background, and switches the light-bar flags so bar icons
 * contrast with that color. Because onCreate is final, subclasses cannot replace or reorder this
 * setup.
 */
package com.mivolia.iconeditor.base;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import bj.AppHolder;

import io.beldato.xiconchanger.R;

import io.beldato.xiconchanger.theme.ThemeManager;

/**
 * Base activity that applies the white or black theme and matching system bar colors.
 */
public abstract class IeBaseActivity extends AppCompatActivity {
    @Override
    final public void onCreate(Bundle savedInstanceState) {

        // full screen
        final int FULL_SCREEN = 0x00000400;
        getWindow().addFlags(FULL_SCREEN);
        final int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);

        AppHolder appHolder = AppHolder.INSTANCE;
        appHolder.app.getClass();
        ThemeManager tm = ThemeManager.instance;
        tm.getClass();

        if (tm.isWhiteTheme()) {
            setTheme(R.style.AppTheme_White);
        } else {
            setTheme(R.style.AppTheme_Black);
        }

        appHolder.app.getClass();
        int color = tm.getColor(R.attr.themeColorBackgroundFirst);
        getWindow().setStatusBarColor(color);
        getWindow().setNavigationBarColor(color);

        if (tm.isWhiteTheme()) {
            // On this model the theme color set just above is replaced. 0x32000000 is black with
            // alpha 0x32 = 50 of 255, about 20% opacity.
            if (Build.MODEL.contains("Nexus 5")) {
                // translucent dark bars on this device
                getWindow().setStatusBarColor(0x32000000);
                getWindow().setNavigationBarColor(0x32000000);
            }
        }

        // light status bar (dark icons) for the white theme
        if (tm.isWhiteTheme()) {
            // OR sets only this bit and AND with its complement clears it, so other visibility
            // flags already on the decor view survive.
            int screenValue = (getWindow().getDecorView().getSystemUiVisibility() | 0x00002000);
            getWindow().getDecorView().setSystemUiVisibility(screenValue);
        } else {
            int screenValue = (getWindow().getDecorView().getSystemUiVisibility() & (~ 0x00002000));
            getWindow().getDecorView().setSystemUiVisibility(screenValue);
        }

        // The light navigation bar flag needs API 26, so older versions skip this block.
        if (currentapiVersion >= 26) {
            if (tm.isWhiteTheme()) {
                // light navigation bar (dark icons)
                int screenValue = (getWindow().getDecorView().getSystemUiVisibility() | 0x00000010);
                getWindow().getDecorView().setSystemUiVisibility(screenValue);
            } else {
                int screenValue = (getWindow().getDecorView().getSystemUiVisibility() & (~0x00000010));
                getWindow().getDecorView().setSystemUiVisibility(screenValue);
            }
        }
    }

}
