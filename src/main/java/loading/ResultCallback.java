/*
 * Converts each result into a GifPage and sends it to one of two targets chosen by kind. A success
 * builds a page from the response. A failure sends the shared empty page. Both paths deliver
 * through the same method.
 */
package loading;

import app.gif.GifDownloadState;
import app.gif.GifPage;
import app.gif.TenorBean;
import app.gif.TenorResponse;
import app.tenor.TenorListener;
import ads.bridge.ConfigHolder;
import crashreport.CachedReportsSender;
import handlers.PackResultHandler;

import java.util.ArrayList;

/**
 * Turns a Tenor response into a GifPage of download states; a failure becomes GifPage.EMPTY.
 * Kind 0 hands the page to the ConfigHolder inside a CachedReportsSender, any other kind to a PackResultHandler.
 */
public final class ResultCallback implements TenorListener {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(TenorResponse response) {
        // One download state per returned gif, in response order, each holding the tiny rendition.
        // A response with no gifs yields a page with an empty list.
        ArrayList states = new ArrayList();
        for (TenorBean bean : response.gifs) {
            GifDownloadState state = new GifDownloadState();
            state.gif = bean.tinyGif;
            states.add(state);
        }
        // response.next is carried into the page, and the third argument is always false here.
        deliver(new GifPage(states, response.next, false));
    }

    @Override
    public final void onFailure() {
        deliver(GifPage.EMPTY);
    }

    private void deliver(GifPage page) {
        // Every non-zero kind takes the handler branch. If target does not have the expected type,
        // the casts throw ClassCastException.
        if (kind == 0) {
            ((ConfigHolder) ((CachedReportsSender) target).delegate).post(page);
        } else {
            ((PackResultHandler) target).onPage(page);
        }
    }
}
