/*
 * Builds a report message from an initialisation response and hands both to a ResponseHandler. It
 * reads the error code from the response's c field, which it casts to InitError.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.gz;
import com.ironsource.adqualitysdk.sdk.StringFog;

import adinit.InitError;

public final class CodeReportTask extends BaseTask {
    public final gz response;
    public final ResponseHandler handler;

    public CodeReportTask(gz response, ResponseHandler handler) {
        this.response = response;
        this.handler = handler;
    }

    @Override
    public final void execute() {
        gz r = this.response;
        ResponseHandler h = this.handler;
        int errorCode;
        if (r != null) {
            Object c = r.c;
            InitError initErr = (InitError) c;
            errorCode = initErr.code;
        } else {
            // A null response is reported with code -1 and still passed to the handler as null.
            errorCode = -1;
        }
        String prefix = StringFog.decrypt("", "");
        // The decoded prefix is followed directly by the decimal code, for example prefix + "-1".
        String message = prefix + errorCode;
        h.handle(r, message);
    }
}
