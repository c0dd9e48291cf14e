// Stand-in for Firebase Remote Config's fetch step after the installation id and token: no backend, so the fetch fails.
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import remoteconfig.ConfigFetchHandler;

public final class FetchContinuation implements Continuation<List<Task<?>>, Task<Object>> {
    public final ConfigFetchHandler handler;
    public final Task<?> idTask;
    public final Task<?> tokenTask;
    public final Date fetchTime;
    public final Map<?, ?> customHeaders;

    public FetchContinuation(ConfigFetchHandler handler, Task<?> idTask, Task<?> tokenTask, Date fetchTime, Map<?, ?> customHeaders) {
        this.handler = handler;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
        this.fetchTime = fetchTime;
        this.customHeaders = customHeaders;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> task) {
        // Firebase wraps both of these failures in FirebaseRemoteConfigClientException, not
        // IOException, so code that checks the exception type sees a different class here.
        if (!idTask.isSuccessful()) {
            return Tasks.forException(new IOException("Firebase Installations failed to get installation ID for fetch.", idTask.getException()));
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new IOException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.getException()));
        }
        return Tasks.forException(new IOException("No Remote Config backend is available."));
    }
}
