// Stand-in for Unity Ads UnityAdsLoadOptions: the options of a load; no ad loads here.
package com.unity3d.ads;

public class UnityAdsLoadOptions {
    private String objectId;
    private Object loadConfiguration;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Object getLoadConfiguration() {
        return loadConfiguration;
    }

    public void setLoadConfiguration(Object loadConfiguration) {
        this.loadConfiguration = loadConfiguration;
    }
}
