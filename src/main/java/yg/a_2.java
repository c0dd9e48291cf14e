/*
 * Exposes a shared instance a. g passes the report to the encoder held by
 * GetInitializationRequestPayload and returns its string.
 */
package yg;

import app.session.GetInitializationRequestPayload;

/**
 * JSON encoder of crash reports.
 */
public final class a_2 {

    public static final a_2 a = new a_2();

    public String g(Object report) {
        return GetInitializationRequestPayload.encoder.encode(report);
    }
}
