// Stand-in for the Facebook SDK's obfuscated AccessTokenAppIdPair: the app and token that events belong to.
package com.facebook.appevents;

import java.util.Objects;

public class b_2 {
    public final String accessTokenString;
    public final String applicationId;

    public b_2(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && Objects.equals(((b_2) o).accessTokenString, accessTokenString)
                && Objects.equals(((b_2) o).applicationId, applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessTokenString, applicationId);
    }
}
