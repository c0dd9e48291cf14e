package app.prefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeatureFlagsTest {
  @Test
  public void readsWhatTheSenderStored() {
    Context context = RuntimeEnvironment.getApplication();
    assertNull(FeatureFlags.loadTriggerEvents(context, "ops"));
    assertEquals("outcome", FeatureFlags.loadFormatterType(context, "ops", "outcome"));

    context.getSharedPreferences("Mediation_Shared_Preferences", 0).edit()
        .putString(FeatureFlags.triggerEventsKey("ops"), "14,40,x,52,")
        .putString(FeatureFlags.formatterTypeKey("ops"), "ironbeast")
        .commit();

    assertArrayEquals(new int[] {14, 40, 52}, FeatureFlags.loadTriggerEvents(context, "ops"));
    assertEquals("ironbeast", FeatureFlags.loadFormatterType(context, "ops", "outcome"));
    assertNull(FeatureFlags.loadOptInEvents(context, "ops"));
  }
}
