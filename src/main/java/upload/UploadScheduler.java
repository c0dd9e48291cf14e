/*
 * An implementer receives whether a retry was scheduled, the HTTP outcome and the row ids the
 * upload covered.
 */
package upload;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Schedules uploads; a failed upload keeps its rows for the next try. */
public interface UploadScheduler {
    void handleUploadResult(boolean scheduled, int responseCode, Throwable error, byte[] body, String url,
            ArrayList<String> rowIds, Map<String, List<String>> headers);
}
