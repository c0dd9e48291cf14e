/*
 * Runnable built with a mode flag and a HashMap, which it keeps in its fields. Its run method
 * switches on the mode, with one branch for 0 and one for every other value.
 */
package ads.core;

import java.util.HashMap;

public final class MapTask implements Runnable {
    public final int mode;
    public final HashMap map;

    @Override
    public final void run() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }

    public MapTask(MediationGroup mediationGroup, HashMap hashMap, int mode) {
        this.mode = mode;
        this.map = hashMap;
    }
}
