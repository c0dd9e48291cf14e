/*
 * Keeps the state of a suspended ResultSource.load call; on resume it records the result, sets the
 * sign bit of label and passes itself back into load.
 */
package app.continuation;

import runtime.BaseContinuation;

public final class ResultContinuation extends BaseContinuation {
  public final ResultSource owner;
  public Object result;
  public int label;

  public ResultContinuation(ResultSource owner,
      BaseContinuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.owner.load(this);
  }
}
