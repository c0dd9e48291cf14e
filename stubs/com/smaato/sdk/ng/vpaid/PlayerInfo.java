// Stand-in for Smaato's PlayerInfo: what a VPAID player reports about itself.
package com.smaato.sdk.ng.vpaid;

public class PlayerInfo {
    public final String version;

    public PlayerInfo(String version) {
        this.version = version;
    }
}
