/*
 * Runnable that passes its stored monitor to one of two static methods of a_2, chosen by the mode
 * given at construction.
 */
package app.bridge2;

import com.mbridge.msdk.config.component.midi.monitor.a_2;

public final class MonitorRunnable implements Runnable {
   public final int mode;
   public final a_2 monitor;

   public MonitorRunnable(a_2 monitor, int mode) {
      this.mode = mode;
      this.monitor = monitor;
   }

   @Override
   public final void run() {
      // Mode 0 calls a; every other mode value, not only 1, falls through to b.
      switch(this.mode) {
         case 0:
            a_2.a(this.monitor);
            return;
         default:
            a_2.b(monitor);
      }
   }
}
