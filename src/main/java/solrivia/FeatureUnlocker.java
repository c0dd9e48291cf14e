/*
 * Marks paid features as unlocked and also serves as a resource-loading helper. unlockFeature maps
 * an action to a UserRecord flag: dark mode is written straight to shared preferences, and the two
 * icon sources go through AnalyticsTracker.record. The other methods open a raw resource as an
 * AssetFileDescriptor, close it, and build a z5.b_2 whose second argument depends on kind.
 */
package solrivia;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

import app.util.AnalyticsTracker;

import z5.w_2;

public final class FeatureUnlocker implements z5.r_2, z5.f_2 {

    public final int kind;

    public Context context;

    public static FeatureUnlocker instance;

    public FeatureUnlocker() {
        kind = 0;
    }

    public void unlockFeature(String action) {
        Context context = this.context;
        // Unknown actions fall through and change nothing. context must be set through the
        // two-argument constructor before this runs.
        switch (action) {
            case "UNLOCK_DARK_MODE": {
                context.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).edit().putBoolean("darkModeFunction", true).apply();
                break;
            }
            case "UNLOCK_ICON_FROM_APPS": {
                AnalyticsTracker.record(context, "UserRecord", new Object[]{"appFunction", Boolean.TRUE});
                break;
            }
            case "UNLOCK_ICON_FROM_GALLERY": {
                AnalyticsTracker.record(context, "UserRecord", new Object[]{"galleryFunction", Boolean.TRUE});
                break;
            }
        }
    }

    public FeatureUnlocker(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Class a() {
        return AssetFileDescriptor.class;
    }

    @Override
    public Object b(int resourceId, Resources.Theme theme, Resources res) {
        return res.openRawResourceFd(resourceId);
    }

    @Override
    public void c(Object data) throws IOException {
        ((AssetFileDescriptor) data).close();
    }

    @Override
    public z5.q_2 i(w_2 multiFactory) {
        switch (kind) {
            case 1:
                // Kind 1 passes this object. Any other kind passes what multiFactory.c returns for
                // Integer and InputStream.
                return new z5.b_2(context, this);
            default:
                return new z5.b_2(context, multiFactory.c(Integer.class,
                    InputStream.class));
        }
    }
}
