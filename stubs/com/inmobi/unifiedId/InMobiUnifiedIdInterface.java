// Stand-in for InMobi's InMobiUnifiedIdInterface: told the fetched unified ids, or the error.
package com.inmobi.unifiedId;

import org.json.JSONObject;

public interface InMobiUnifiedIdInterface {
    void onFetchCompleted(JSONObject ids, Error error);
}
