// Stand-in for Unity Ads UnityAdsShowOptions: the loaded object a show is for, and its show settings.
package com.unity3d.ads;

public class UnityAdsShowOptions {
    private String objectId;
    private Object showConfiguration;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Object getShowConfiguration() {
        return showConfiguration;
    }

    public void setShowConfiguration(Object showConfiguration) {
        this.showConfiguration = showConfiguration;
    }
}
