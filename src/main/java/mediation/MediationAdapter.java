/*
 * Base for network adapters: a fixed provider name, a replaceable az event listener, and
 * setMetaData, which each subclass implements for a key and its values.
 */
package mediation;

import com.google.android.gms.internal.ads.az;

import java.util.List;

/**
 * A mediated ad network as the mediation layer sees it.
 */
public abstract class MediationAdapter {
    public final String providerName;
    public az eventListener;

    protected MediationAdapter(String providerName) {
        this.providerName = providerName;
    }

    public abstract void setMetaData(String key, List<String> values);
}
