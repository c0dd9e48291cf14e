// Stand-in for AppLovin's MessagingServiceImpl: publishes messages to subscribers; nobody subscribes here.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
    }
}
