// Stand-in for the Facebook SDK's obfuscated SessionEventsState: the events of one app and token.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public class t_2 {
    public final List<e_2> events = new ArrayList<>();

    public synchronized void a(e_2 event) {
        events.add(event);
    }

    public synchronized int count() {
        return events.size();
    }
}
