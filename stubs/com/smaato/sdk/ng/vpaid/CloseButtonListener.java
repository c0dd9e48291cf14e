// Stand-in for Smaato's CloseButtonListener: told when a video ad's close button shows.
package com.smaato.sdk.ng.vpaid;

public interface CloseButtonListener {
    void onCloseButtonVisible();
}
