/*
 * Carries the state of a suspended NullableSource.load call: resuming saves the result, sets
 * label's sign bit without touching its lower bits, and calls load again with a null first
 * argument.
 */
package app.continuation;

import runtime.BaseContinuation;

public final class NullableContinuation extends BaseContinuation {
  public final NullableSource owner;
  public Object result;
  public int label;

  public NullableContinuation(NullableSource owner,
      BaseContinuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return owner.load(null, this);
  }
}
