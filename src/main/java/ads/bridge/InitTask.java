/*
 * Runs SDK initialisation for an enabled InitState whose gate has not been disposed. It first
 * refreshes the shared SdkSettings and SdkDefaults from the SDK instance. If the gate already
 * reports loaded, it posts the completion callback at once. Otherwise it builds a map of the
 * available probes and hands it, with the callback, to the gate's load method.
 */
package ads.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class InitTask extends BaseTask {
   public final InitState state;

   public InitTask(InitState state) {
      this.state = state;
   }

   @Override
   public final void execute() {
      InitState state = this.state;
      if (state.enabled) {
         InitGate gate = state.owner.gate;
         Context context = state.context;
         PostHandlerTask callback = new PostHandlerTask(this);
         if (!gate.disposed.get()) {
            SdkSettings.current = SdkInstance.getInstance().getSettings();
            SdkDefaults.current = SdkInstance.getInstance().getDefaults();
            boolean loaded;
            // loaded is read while holding the gate's monitor, and the branch below acts on that
            // snapshot.
            synchronized (gate) {
               loaded = gate.loaded;
            }

            if (loaded) {
               EventBus.post(new RunnableTask2(callback));
               return;
            }

            String tag = FeatureRegistry.TAG;
            // Keys are copied into a list and the result is a LinkedHashMap, so the map passed to
            // load keeps the order of the registry's key set.
            ArrayList keys = new ArrayList(FeatureRegistry.stepsByKey.keySet());
            LinkedHashMap available = new LinkedHashMap();
            int size = keys.size();
            int index = 0;

            // Keep, per key, only the probes whose classes are present.
            while (index < size) {
               Object item = keys.get(index);
               index++;
               String key = (String) item;
               List probes = (List) FeatureRegistry.stepsByKey.get(key);
               // Keys with no probe list are left out of the map, while a key whose probes are all
               // missing still maps to an empty list.
               if (probes != null) {
                  ArrayList present = new ArrayList();
                  for (ProbeBase probe : (List<ProbeBase>) probes) {
                     if (FeatureRegistry.isClassAvailable(probe)) {
                        present.add(probe);
                     }
                  }

                  available.put(key, present);
               }
            }

            gate.load(context, callback, available);
         }
      }
   }
}
