/*
 * Holds the progress of a suspended DeferredSource.load call: on resume it stores the incoming
 * result, sets the sign bit of label while keeping its lower bits, and passes itself back into
 * owner.load.
 */
package app.continuation;

import runtime.BaseContinuation;

import sync.Mutex;

public final class DeferredContinuation extends BaseContinuation {

  public final DeferredSource owner;
  public Object result;
  public int label;
  public Mutex mutex;

  public DeferredContinuation(DeferredSource owner, BaseContinuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return owner.load(this);
  }
}
