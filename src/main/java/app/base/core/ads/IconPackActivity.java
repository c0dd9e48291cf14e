package app.base.core.ads;

/**
 * Screen that imports icon packs; unlockFunction names the pack import a rewarded video unlocks.
 */
public abstract class IconPackActivity extends BaseAdActivity {
    public String unlockFunction;
}
