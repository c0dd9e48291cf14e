// Stand-in for Firebase's FirebaseApp: a named app instance over the application context.
package appcore;

import android.content.Context;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppInstance {
    private final Context context;
    private final String name;
    private final String applicationId;
    private final AtomicBoolean deleted = new AtomicBoolean();

    public AppInstance(Context context, String name, String applicationId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        this.applicationId = applicationId;
    }

    public Context getContext() {
        ensureAlive();
        return context;
    }

    public String getName() {
        ensureAlive();
        return name;
    }

    /** A key naming this app's persisted files: its name and application id, each base64url. */
    public String persistenceKey() {
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(getName().getBytes(StandardCharsets.UTF_8), flags) + "+"
                + Base64.encodeToString(applicationId.getBytes(StandardCharsets.UTF_8), flags);
    }

    public void ensureAlive() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void delete() {
        // Only sets the flag. FirebaseApp.delete also removes the instance from its registry of
        // named apps and notifies its delete listeners.
        deleted.set(true);
    }
}
