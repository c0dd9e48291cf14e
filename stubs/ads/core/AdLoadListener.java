// Stand-in for an ad network adapter's load listener: told of failed loads.
package ads.core;

import formats.AdFormatType;

public interface AdLoadListener {
    void reportLoadFailure(AdFormatType format, String adUnitId, String networkName);
}
