// Stand-in for AppLovin's CommunicatorMessageImpl: a message on a topic with its data.
package com.applovin.impl.communicator;

import android.os.Bundle;

public class CommunicatorMessageImpl {
    public final String topic;
    public final Bundle data;

    public CommunicatorMessageImpl(String topic, Bundle data) {
        this.topic = topic;
        this.data = data;
    }
}
