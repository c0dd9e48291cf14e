package ads.offline;

import app.logging.ErrorInfo;

/** Hears that an ad load failed. */
public interface LoadCallback {
    void onLoadFailed(ErrorInfo error);
}
