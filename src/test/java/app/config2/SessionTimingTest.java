package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ads3.TypedTimerTask;
import j4.BoundQuery;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionTimingTest {
  @Test
  public void sessionTimesOutAfterThirtyMinutes() {
    AdSession2 session = new AdSession2(RuntimeEnvironment.getApplication());
    session.prefs.lastActiveTime.set(1_000L);
    assertFalse(session.prefs.isSessionTimedOut(1_000L + 1_800_000L));
    assertTrue(session.prefs.isSessionTimedOut(1_000L + 1_800_001L));
    assertTrue(session.config.isFlagEnabled(null, FlagDefinitions.elapsedRealtimeFlag));
  }

  @Test
  public void timerFiresListenerUnlessCancelled() throws Exception {
    ViewContainer container = new ViewContainer(10);
    CountDownLatch fired = new CountDownLatch(1);
    container.listener = (Runnable) fired::countDown;
    container.timer = new java.util.Timer();
    container.timer.schedule(new TypedTimerTask(3, container), container.delayMillis);
    assertTrue(fired.await(2, TimeUnit.SECONDS));

    CountDownLatch cancelled = new CountDownLatch(1);
    container.listener = (Runnable) cancelled::countDown;
    container.timer = new java.util.Timer();
    container.timer.schedule(new TypedTimerTask(3, container), 200);
    container.cancel();
    assertFalse(cancelled.await(400, TimeUnit.MILLISECONDS));
  }

  @Test
  public void boundQueryRecordsBindingTypes() {
    BoundQuery query = new BoundQuery("SELECT * FROM t WHERE a = ? AND b = ?", 2);
    query.bindLong(1, 7L);
    query.bindString(2, "x");
    assertEquals(1, query.bindingTypes[1]);
    assertEquals(7L, query.longBindings[1]);
    assertEquals(3, query.bindingTypes[2]);
    assertEquals("x", query.stringBindings[2]);
  }
}
