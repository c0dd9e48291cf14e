package ads4;

import android.app.Application;
import android.content.Context;

/** Process-wide application handles and the current and previous game id. */
public final class AppContext {
    public static volatile Context appContext;
    public static volatile Application application;
    public static volatile String label;
    public static volatile String tag;

    private AppContext() {}
}
