/*
 * Holds the load settings for one ad placement in one of two formats, and the constructor that
 * runs picks the format. The eleven-argument form sets mode 0 (interstitial) and the
 * twelve-argument form sets mode 1 (rewarded video). Configs are added one at a time through the
 * add methods. Each add appends to the shared list and keeps bestConfig pointing at a chosen
 * entry, and toString labels the object by mode.
 */
package ads.core;

import com.google.android.gms.internal.ads.ha1;

import java.util.ArrayList;

import app.format.ConfigFormatter;

// InterstitialConfigurations and RewardedVideoConfigurations
public final class AdConfigurations {
    /**
     * Selects the format: 0 means interstitial and any other value means rewarded video. Among the
     * shown methods, only toString reads it.
     */
    public final int mode;
    public final int parallelLoad;
    public final boolean bidderExclusive;
    public final int bidderLimit;
    public final PricingPolicy pricing;
    /**
     * Filled by the add methods in call order. It accepts both config kinds whatever the mode is.
     */
    public final ArrayList configs;
    public final PlacementInfo placement;
    public final boolean testMode;
    /**
     * The first config added always lands here, and a later one replaces it only when its priority
     * is 0. With priorities 3, 0, 0 added in that order, the third config ends up here.
     */
    public ha1 bestConfig;

    @Override
    public final String toString() {
        // Only parallelLoad and bidderExclusive are printed. For example, mode 0 with parallelLoad
        // 2 starts as InterstitialConfigurations{parallelLoad=2, bidderExclusive=, and
        // ConfigFormatter.appendField then adds the boolean and the closing brace.
        switch (this.mode) {
            case 0:
                StringBuilder sb = new StringBuilder("InterstitialConfigurations{parallelLoad=");
                sb.append(this.parallelLoad);
                sb.append(", bidderExclusive=");
                return ConfigFormatter.appendField(sb, this.bidderExclusive, '}');
            default:
                StringBuilder sb2 = new StringBuilder("RewardedVideoConfigurations{parallelLoad=");
                sb2.append(this.parallelLoad);
                sb2.append(", bidderExclusive=");
                return ConfigFormatter.appendField(sb2, this.bidderExclusive, '}');
        }
    }

    /**
     * The config is appended before the check, so the list holds every added config even when
     * bestConfig stays the same.
     */
    public final void addInterstitial(InterstitialConfig interstitialConfig) {
        this.configs.add(interstitialConfig);
        ha1 current = this.bestConfig;
        if (current == null) {
            this.bestConfig = interstitialConfig;
        } else if (interstitialConfig.priority == 0) {
            this.bestConfig = interstitialConfig;
        }
    }

    public final void addRewardedVideo(RewardedConfig rewardedConfig) {
        this.configs.add(rewardedConfig);
        ha1 current = this.bestConfig;
        if (current == null) {
            this.bestConfig = rewardedConfig;
        } else if (rewardedConfig.priority == 0) {
            this.bestConfig = rewardedConfig;
        }
    }

    /**
     * Mode 1 (rewarded video) constructor. The configs list starts empty and bestConfig stays null
     * until the first add call.
     */
    public AdConfigurations(int parallelLoad, boolean bidderExclusive, int bidderLimit, int option, PricingPolicy pricingPolicy, PlacementInfo placementInfo, int option2, boolean testMode, long longOption, boolean flag, boolean flag2, boolean flag3) {
        this.mode = 1;
        this.configs = new ArrayList();
        this.parallelLoad = parallelLoad;
        this.bidderExclusive = bidderExclusive;
        this.bidderLimit = bidderLimit;
        this.pricing = pricingPolicy;
        this.placement = placementInfo;
        this.testMode = testMode;
    }

    /**
     * Mode 0 (interstitial) constructor, with the same field setup as the rewarded form.
     */
    public AdConfigurations(int parallelLoad, boolean bidderExclusive, int bidderLimit, PricingPolicy pricingPolicy, PlacementInfo placementInfo, int option, boolean testMode, long longOption, boolean flag, boolean flag2, boolean flag3) {
        this.mode = 0;
        this.configs = new ArrayList();
        this.parallelLoad = parallelLoad;
        this.bidderExclusive = bidderExclusive;
        this.bidderLimit = bidderLimit;
        this.pricing = pricingPolicy;
        this.placement = placementInfo;
        this.testMode = testMode;
    }
}
