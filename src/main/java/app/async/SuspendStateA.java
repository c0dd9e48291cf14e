/*
 * Continuation state for a suspended OfferwallManager.execute call. On resume it stores the
 * incoming value and re-enters execute, passing itself as the continuation.
 */
package app.async;

import com.google.android.gms.internal.ads.pq_2;

import coroutine.Continuation2;

public final class SuspendStateA extends Continuation2 {
   public Object result;
   public int label;
   public final OfferwallManager target;

   public SuspendStateA(OfferwallManager target, Continuation2 completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object input) throws pq_2 {
      this.result = input;
      // Sets the top bit of label before re-entering execute, leaving the lower bits unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.target.execute(null, this);
   }
}
