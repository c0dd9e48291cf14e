/*
 * Rejects a null context, then returns a Query whose QueryTask keeps just the format; the task's
 * zzb() hands back a future that has already failed.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Builds the query of an ad request; no ad server is reached, so each query fails with no fill. */
public class AdQueryBuilder {
    public Context adContext;

    public AdQueryBuilder(Context adContext) {
        this.adContext = adContext;
    }

    public Query createQuery(Context context, String adUnitId, String format, Object request, Object extras,
            Bundle params) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        return new Query(new QueryTask(format));
    }

    public static final class Query {
        public final QueryTask queryTask;

        Query(QueryTask queryTask) {
            this.queryTask = queryTask;
        }
    }

    public static final class QueryTask {
        public final String format;

        QueryTask(String format) {
            this.format = format;
        }

        public ListenableFuture<Object> zzb() {
            // get() on it throws ExecutionException at once, its cause an IllegalStateException;
            // format banner gives the message No fill for banner, a null format No fill for null.
            return Futures.immediateFailedFuture(new IllegalStateException("No fill for " + format));
        }
    }
}
