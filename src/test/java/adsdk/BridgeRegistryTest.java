package adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import ads.core.IntegrationHelper;
import remoteconfig.SdkConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgeRegistryTest {
  @Test
  public void loadEndsInNoFill() {
    BridgeRegistry registry = BridgeRegistry.create(RuntimeEnvironment.getApplication(), "key", "user");
    HashMap error = new HashMap();
    Object request = new Object();
    registry.load(request, error);
    assertEquals("No fill", error.get("errMsg"));
    assertFalse(registry.isAvailable(request));
    assertTrue(RemoteSettings.getInstance().getSettings().toJson().optBoolean("useActivityInIronsourceBannerLoad", true));
  }

  @Test
  public void configAndEncoding() throws Exception {
    HashMap extras = new HashMap();
    extras.put("controllerConfig", "{\"events\":{\"enabled\":true}}");
    SdkConfig.extras = extras;
    assertTrue(SdkConfig.getConfig().optJSONObject("events").optBoolean("enabled"));
    assertEquals("a%20b%26c", SdkConfig.encode("a b&c"));
    assertEquals("", SdkConfig.encode(null));

    JSONObject md = new JSONObject().put("n", new JSONArray().put("x").put("y")).put("k", 1);
    IntegrationHelper.joinListValues(md);
    assertEquals("x,y", md.getString("n"));
    assertEquals(1, md.getInt("k"));
  }
}
