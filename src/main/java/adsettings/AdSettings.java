package adsettings;

import com.google.android.gms.internal.ads.al_2;

/** The ad SDK's settings; its flags answer their defaults. */
public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();

    public final Flags flags = new Flags();

    private AdSettings() {
    }

    public static final class Flags {
        public Object read(al_2 flag) {
            return flag.b;
        }
    }
}
