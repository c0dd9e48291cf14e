/*
 * Adds only the public, mutable unlockFunction field to XicBaseActivity.
 */
package app.base.core.ads;

import io.beldato.xiconchanger.base.XicBaseActivity;

/**
 * Screen that imports icon packs; unlockFunction names the pack import a rewarded video unlocks.
 */
public abstract class IconPackActivity extends XicBaseActivity {
    public String unlockFunction;
}
