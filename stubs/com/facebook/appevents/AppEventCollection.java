// Stand-in for the Facebook SDK's AppEventCollection: queued events by app and token.
package com.facebook.appevents;

import java.util.HashMap;

public class AppEventCollection {
    private final HashMap<b_2, t_2> states = new HashMap<>();

    public synchronized t_2 d(b_2 key) {
        t_2 state = states.get(key);
        if (state == null) {
            state = new t_2();
            states.put(key, state);
        }
        return state;
    }

    public synchronized int c() {
        int count = 0;
        for (t_2 state : states.values()) {
            count += state.count();
        }
        return count;
    }

    public synchronized void clear() {
        states.clear();
    }
}
