/*
 * Runs one step of a chain of probe tasks stored in a ChainState. Each run removes the head probe
 * and its name from the shared lists. It then posts a DeferredPostTask to the main thread with the
 * next step: a new ChainState for the rest, or the finish task when none remain.
 */
package ads.bridge;

import android.content.Context;

import java.util.ArrayList;

public final class AdLoadTask extends BaseTask {

    public final ChainState chainState;

    public AdLoadTask(ChainState chainState) {
        this.chainState = chainState;
    }

    @Override
    public final void execute() {
        ChainState cs = this.chainState;
        LoaderConfig config = cs.config;
        Context context = cs.context;
        ArrayList tasks = cs.tasks;
        ArrayList names = cs.names;
        FinishTask finishTask = cs.finish;

        BaseTask next = finishTask;
        String str = LoaderConfig.TAG;

        // An empty list ends the chain without running the finish task.
        if (tasks.isEmpty()) return;

        ProbeBase probe = (ProbeBase) tasks.remove(0);
        // Tasks and names are removed in step, so the two lists must have equal length. A shorter
        // names list would throw IndexOutOfBoundsException here.
        String name = (String) names.remove(0);

        // if more tasks remain, create a new ChainState with the same finish
        if (!tasks.isEmpty()) {
            // The new ChainState shares the same list objects, now one shorter. For example, with
            // three probes, runs consume them one by one, and the third run hands the finish task
            // onward.
            ChainState newChain = new ChainState(config, context, tasks, names, finishTask);
            next = newChain;
        }

        DeferredPostTask postTask = new DeferredPostTask(config, name, context, probe, next);
        MainThreadPoster.post(postTask);
    }
}
