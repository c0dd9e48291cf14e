package api;

import ads.network.InitError;

/**
 * Told how starting the ad SDK ended.
 */
public interface InitListener {
    void onInitSuccess();

    void onInitFailed(InitError error);
}
