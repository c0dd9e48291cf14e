/*
 * Calls one dispatcher once per list item and collects the results in item order. invokeForEach
 * reads the list and the dispatcher from the first two arguments. It takes an optional replacement
 * BridgeContext as the third argument and treats every later argument as shared call arguments,
 * with the current item put in front of them for each call.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class BatchInvoker extends ArgUtils {
   static {
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
      StringFog.decrypt("", "");
   }

   public BatchInvoker(int id) {
      super(id);
   }

   public static ArrayList invokeForEach(BridgeContext context, ArrayList args) {
      List items = (List) getArg(args, 0, List.class);
      Dispatcher dispatcher = (Dispatcher) getArg(args, 1, Dispatcher.class);

      List callArgs = new ArrayList();
      // Example: [items, d, x, y] with x not a BridgeContext gives call args [x, y], while [items,
      // d, ctx] switches to ctx and leaves the call args empty.
      if (args.size() > 2) {
         if (hasArgOfType(args, 2, BridgeContext.class)) {
            context = (BridgeContext) getArg(args, 2, BridgeContext.class);
            if (args.size() > 3) {
               callArgs = argsFrom(3, args);
            }
         } else {
            callArgs = argsFrom(2, args);
         }
      }

      ArrayList results = new ArrayList();

      // Each item is passed as the first argument, followed by the shared call arguments.
      for (int idx = 0; idx < items.size(); idx++) {
         callArgs.add(0, items.get(idx));

         ExecutionScope scope = context.scope;
         // Only the value of each dispatch result is kept; the scope and its environment come from
         // the context in effect, which may be the one taken from the third argument.
         results.add(dispatcher.dispatch(
                 scope,
                 scope.environment,
                 context,
                 callArgs
         ).value);

         // Removing the item restores the shared list, so the next item again sits at index 0
         // ahead of the same call arguments; for items [a, b] and args [x] the calls see [a, x]
         // and then [b, x].
         callArgs.remove(0);
      }

      return results;
   }
}
