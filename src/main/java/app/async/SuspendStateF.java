/*
 * Continuation state for DefaultEventFormatter.process. Resuming stores the value in input, sets
 * the top bit of label, and re-enters process on the owner with this state.
 */
package app.async;

import coroutine.Continuation2;

public final class SuspendStateF extends Continuation2 {
   public Object input;
   public int index;
   public int label;
   public final DefaultEventFormatter owner;
   public String path;

   public SuspendStateF(DefaultEventFormatter owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.input = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(this);
   }
}
