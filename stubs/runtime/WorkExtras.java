// Stand-in for WorkManager's WorkerParameters.RuntimeExtras: what the system passed when it started the work.
package runtime;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public class WorkExtras {
    public List<String> triggeredContentAuthorities = Collections.emptyList();
    public List<Uri> triggeredContentUris = Collections.emptyList();
}
