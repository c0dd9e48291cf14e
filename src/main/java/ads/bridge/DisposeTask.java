package ads.bridge;

public final class DisposeTask extends BaseTask {
   public final TaskOwner owner;

   public DisposeTask(TaskOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void execute() {
      // Only checks that the listener is still reachable.
      this.owner.session.listener.getClass();
   }
}
