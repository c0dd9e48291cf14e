package app.storageprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageProviderTest {
  @Test
  public void dottedKeysAreWrittenAsNestedJson() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    assertTrue(StorageProvider.initialize(context));
    Storage storage = StorageProvider.getStorage(StorageType.PRIVATE);
    assertTrue(storage.set("configuration.hasInitialized", true));
    assertTrue(storage.flush());

    File file = new File(context.getFilesDir(), "AdsStorage-private-data.json");
    JSONObject saved = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    assertEquals(true, saved.getJSONObject("configuration").getBoolean("hasInitialized"));
  }
}
