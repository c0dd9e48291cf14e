/*
 * When executed, passes the owning ViewVisibilityTask's state and the captured item list to
 * ViewNotifier.dispatch.
 */
package ads.bridge;

import java.util.ArrayList;

public final class NotifyListenersTask extends BaseTask {
   public final ViewVisibilityTask owner;
   public final ArrayList items;

   public NotifyListenersTask(ViewVisibilityTask owner, ArrayList items) {
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final void execute() {
      ViewNotifier.dispatch(this.owner.state, this.items);
   }
}
