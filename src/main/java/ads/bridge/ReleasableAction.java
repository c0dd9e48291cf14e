/*
 * A task whose release step posts its stored target through MainThreadPoster.
 */
package ads.bridge;

public final class ReleasableAction extends BaseTask {
  public final TaskTarget target;

  public ReleasableAction(TaskTarget target) {
    this.target = target;
  }

  @Override
  public final void release() {
    MainThreadPoster.post(this.target);
  }
}
