/*
 * Runnable that forwards one ad event to the bridge handler: mode 0 reports the ad as skipped, and
 * any other mode reports it as stopped.
 */
package app.selnoto;

import com.smaato.sdk.ng.vpaid.protocol.BridgeEventHandler;

public final class AdEventRunnable implements Runnable {
   public final int mode;
   public final BridgeEventHandler handler;

   public AdEventRunnable(BridgeEventHandler handler, int mode) {
      this.mode = mode;
      this.handler = handler;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0:
            this.handler.onAdSkipped();
            return;
         default:
            this.handler.onAdStopped();
      }
   }
}
