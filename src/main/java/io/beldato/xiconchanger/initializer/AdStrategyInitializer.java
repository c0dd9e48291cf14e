/*
 * Runs at app startup through androidx.startup and sets the shared AdConfig instance's host region
 * to ABROAD, returning true if that succeeds.
 */
package io.beldato.xiconchanger.initializer;

import android.content.Context;

import androidx.startup.Initializer;

import app.base.common.ads.AdConfig;
import app.base.common.startup.BaseInitializer;

import java.util.Collections;
import java.util.List;

/**
 * AD's policy for different regions
 */
public class AdStrategyInitializer extends BaseInitializer implements Initializer<Boolean> {

    @Override
    public Boolean create(Context context) {
        boolean result = true;

        try {
             applyAbroadRegion(context);
        } catch (Throwable ignored) {
            // Any error is swallowed so that startup goes on. The false result is the only sign
            // that the region was not applied.
            result = false;
        }
        return result;
    }

    public void applyAbroadRegion(Context context) {
        // in abroad
        AdConfig.instance.hostRegion = AdConfig.HostRegion.ABROAD;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
