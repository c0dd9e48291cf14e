/*
 * Immutable data for one init request: an app key, a user id that may be null, and the ad formats.
 */
package levelplay;

import java.util.ArrayList;
import java.util.List;

import mediation.AdFormat;

/**
 * An app key, an optional user id and the ad formats to start.
 */
public final class InitRequest {
    public final String appKey;
    public final String userId;
    public final List<AdFormat> adFormats;

    public InitRequest(String appKey, String userId, List<AdFormat> adFormats) {
        this.appKey = appKey;
        this.userId = userId;
        // The list is copied, so later changes to the caller's list don't reach this one. A null
        // list throws NullPointerException here.
        this.adFormats = new ArrayList<>(adFormats);
    }
}
