/*
 * Captures a session, a URL and a header list, and on run passes them to BridgeContext.load with
 * flags true and false.
 */
package ads.bridge;

import java.util.List;

public final class LoadTask2 extends BackgroundTask {

    public final BridgeContext session;

    public final List headers;

    public final String url;

    public LoadTask2(BridgeContext session, String url, List headers) {
        this.session = session;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void run() {
        BridgeContext.load(session, url, true, false, headers);
    }
}
