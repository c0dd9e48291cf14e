/*
 * Two outcomes; onError also receives the response body as a string.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.gz;

/** Told the outcome of a config request. */
public interface ResponseListener {
    void onResponse(gz response);

    void onError(gz response, String body);
}
