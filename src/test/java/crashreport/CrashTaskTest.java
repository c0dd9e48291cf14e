package crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import ads.bridge.EventSender;
import app.context.ContextProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashTaskTest {
  @Test
  public void crashIsWrittenAsReportFile() throws Exception {
    File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reports");
    CrashHandler handler = new CrashHandler(dir);
    Thread thread = new Thread("worker");
    File report = TaskWaiter.await(handler.workers.common.submit(
        new CrashTask(handler, 1234L, new IllegalStateException("boom"), thread, null)));
    assertEquals("1234.fatal", report.getName());
    String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
    assertTrue(text.contains("thread=worker"));
    assertTrue(text.contains("IllegalStateException: boom"));
  }

  @Test
  public void eventsWaitWhileLoadingAndGoOutOnFlush() {
    EventSender sender = new EventSender();
    sender.setLoading(true);
    sender.add("a");
    sender.add("b");
    assertTrue(sender.batches.isEmpty());
    EventSender.flush(sender);
    assertEquals(1, sender.batches.size());
    assertEquals(2, ((ArrayList) sender.batches.get(0)[0]).size());
    assertTrue(sender.sending);
    EventSender.onSendComplete(sender);
    assertFalse(sender.sending);
  }

  @Test
  public void contextProviderKeepsTheApplicationContext() {
    Application application = RuntimeEnvironment.getApplication();
    ContextProvider provider = new ContextProvider(application);
    assertEquals(application, provider.getApplicationContext());
  }
}
