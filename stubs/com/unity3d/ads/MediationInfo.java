// Stand-in for Unity Ads MediationInfo: the mediation network and version that a load names.
package com.unity3d.ads;

public class MediationInfo {
    private final String name;
    private final String version;

    public MediationInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
