// Stand-in for Unity Ads UnityAdsExperimental: marks an API as experimental.
package com.unity3d.ads;

import java.lang.annotation.Documented;

@Documented
public @interface UnityAdsExperimental {
}
