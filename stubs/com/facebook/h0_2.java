// Stand-in for Facebook's obfuscated user settings h0_2: app-event switches, off unless set, as no Facebook SDK runs here.
package com.facebook;

public final class h0_2 {
    public static final Settings a = new Settings();
    public static final Switch g = new Switch();

    private h0_2() {
    }

    /** Whether GPS-related app events may be logged: only when the settings allow automatic events. */
    public static boolean b() {
        a.e();
        return g.a();
    }

    public static final class Settings {
        public boolean loaded;

        public synchronized void e() {
            loaded = true;
        }
    }

    public static final class Switch {
        public volatile boolean enabled;

        public boolean a() {
            return enabled;
        }
    }
}
