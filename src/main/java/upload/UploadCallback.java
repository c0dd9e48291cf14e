/*
 * An implementer receives the upload's url, response code, error, body and response headers in one
 * call.
 */
package upload;

import java.util.List;
import java.util.Map;

/** Told the result of an upload. */
public interface UploadCallback {
    void onUploadResult(String url, int responseCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
