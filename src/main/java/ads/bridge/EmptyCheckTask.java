/*
 * Checks whether a tag is empty and posts a ResultEvent carrying the source's holder and that
 * outcome to the main thread. On an empty tag it first walks holder, PostHandlerTask,
 * PreloadBenchmarker, BenchmarkTask and TaggedWrapper, and logs through the wrapper's background
 * handler.
 */
package ads.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import app.holder.TypedHolder;

public final class EmptyCheckTask extends BaseTask {

    public final SourceHolder source;
    public final String tag;

    public EmptyCheckTask(SourceHolder source, String tag) {
        this.source = source;
        this.tag = tag;
    }

    @Override
    public final void execute() {
        TypedHolder holder = this.source.holder;
        // TextUtils.isEmpty treats both null and a zero-length tag as empty.
        boolean isEmpty = TextUtils.isEmpty(this.tag);
        if (isEmpty) {
            // The holder must hold a PostHandlerTask in the empty case, or the cast throws before
            // any result is posted.
            PostHandlerTask postHandler = (PostHandlerTask) holder.value;
            PreloadBenchmarker benchmarker = postHandler.owner;
            BenchmarkTask task = benchmarker.chainState.task;
            TaggedWrapper wrapper = task.wrapper;
            String msg = StringFog.decrypt("", "");
            String context = StringFog.decrypt("", "");
            TaggedWrapper.getBackgroundHandler().post(new LogRunnable(wrapper, msg, context));
        }
        // The result is posted in both cases, and it goes out after the log runnable has been
        // queued.
        ResultEvent evt = new ResultEvent(holder, isEmpty);
        MainThreadPoster.postResult(evt);
    }
}
