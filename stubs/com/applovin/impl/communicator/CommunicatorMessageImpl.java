// Stand-in for AppLovin's CommunicatorMessageImpl: a message published to the SDK's subscribers.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
