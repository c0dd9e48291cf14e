/*
 * Continuation state for DefaultEventFormatter.execute. Resuming stores the value, sets the top
 * bit of label, and passes the owner and this state back to the static execute.
 */
package app.async;

import coroutine.Continuation2;

public final class SuspendStateE extends Continuation2 {
   public Object result;
   public int label;
   public final DefaultEventFormatter owner;

   public SuspendStateE(DefaultEventFormatter owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      this.result = input;
      this.label |= Integer.MIN_VALUE;
      return DefaultEventFormatter.execute(this.owner, this);
   }
}
