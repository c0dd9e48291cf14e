package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdCacheTest {
  @Test
  public void updatesTheCachedAdFromServerJson() throws Exception {
    AdCache cache = new AdCache();
    assertNull(cache.getAd("a1"));
    cache.getAds().put("a1", new Ad(AdStatus.Loaded, ProviderId.UnknownProvider, "", 0.0));

    JSONObject json = new JSONObject().put("bundleId", "com.example").put("dynamicDemandSource", "IronSource");
    cache.updateAd(json, AdStatus.Shown, "a1");

    Ad ad = cache.getAd("a1");
    assertEquals("com.example", ad.getBundleId());
    assertEquals(ProviderId.IronSource, ad.getProvider());
    assertEquals(AdStatus.Shown, ad.getStatus());

    cache.updateStatus(AdStatus.Expired, "a1");
    assertEquals(AdStatus.Expired, ad.getStatus());
  }
}
