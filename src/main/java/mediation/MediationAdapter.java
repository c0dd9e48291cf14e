package mediation;

import java.util.List;

/**
 * A mediated ad network as the mediation layer sees it.
 */
public abstract class MediationAdapter {
    public final String providerName;

    protected MediationAdapter(String providerName) {
        this.providerName = providerName;
    }

    public abstract void setMetaData(String key, List<String> values);
}
