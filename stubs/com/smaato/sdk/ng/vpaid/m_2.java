// Stand-in for Smaato's obfuscated vpaid m_2: keeps the player info it was given.
package com.smaato.sdk.ng.vpaid;

public class m_2 {
    public volatile PlayerInfo playerInfo;

    public void i(PlayerInfo info) {
        playerInfo = info;
    }
}
