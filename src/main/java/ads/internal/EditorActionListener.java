/*
 * Builds a lookup array indexed by CreativeType ordinal so that code can switch on small ints:
 * HTML_DISPLAY maps to 1, VIDEO to 2, and any other constant stays 0.
 */
package ads.internal;

import com.iab.omid.library.unity3d.adsession.CreativeType;

/**
 * Maps CreativeType constants to switch case indices.
 */
public abstract class EditorActionListener {
    public static final int[] $SwitchMap$com$iab$omid$library$unity3d$adsession$CreativeType;

    static {
        int[] ordinals = new int[CreativeType.values().length];
        try {
            ordinals[CreativeType.HTML_DISPLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CreativeType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$iab$omid$library$unity3d$adsession$CreativeType = ordinals;
    }
}
