/*
 * Function0 factory whose invoke result depends on a kind code fixed at construction. Kinds 0 to 2
 * construct new service objects, kind 3 builds a map of nine API names to bound method references
 * on the shared device-status object, and kinds 4 to 6 build fixed load errors. Kinds 7 to 28 and
 * every other value delegate to static accessors on Chartboost SDK classes. ServiceLocator relies
 * on kinds 0 and 1 for its device-status and SDK-factory lazies.
 */
package ads.core;

import com.chartboost.sdk.impl.bl;
import com.chartboost.sdk.impl.dl;
import com.chartboost.sdk.impl.gi_2;
import com.chartboost.sdk.impl.he_2;
import com.chartboost.sdk.impl.hj_2;
import com.chartboost.sdk.impl.kl;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

import lazy.AdConfig2;
import app.logging.ErrorInfo;

public final class LazyFactory implements Function0 {
    /**
     * Chooses which value invoke produces; values outside 0 to 28 take the default branch.
     */
    public final int kind;

    public LazyFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cases 0 to 6 create a new object on each invoke call rather than returning a
                // shared one.
                return new GifLongClickListener();
            case 1:
                return new SdkFactory();
            case 2:
                return new LoggingThreadPoolExecutor(3);
            case 3:
                {
                    // Reading sharedServices forces ServiceLocator's static setup before the
                    // shared locator is requested.
                    AdConfig2 sharedServices = ServiceLocator.sharedServices;
                    // Resolves through the locator's deviceStatusLazy, which is itself backed by
                    // kind 0 of this factory.
                    GifLongClickListener deviceStatus = ServiceLocator.getSharedServices().getDeviceStatus();
                    // Each entry binds a b0_2 to the same device-status object and names a
                    // no-argument boolean method by JVM signature, where the "()Z" suffix marks a
                    // method that takes nothing and returns boolean. The trailing integers 5 to 13
                    // are distinct per entry, and the map keeps all nine keys.
                    return kotlin.collections.MapsKt.mapOf(TuplesKt.to("deviceStatus", new androidx.activity.b0_2(0, deviceStatus, GifLongClickListener.class, "shouldRunOnBackgroundThreadDeviceStatus", "shouldRunOnBackgroundThreadDeviceStatus()Z", 0, 5)), TuplesKt.to("iabTokenAPI", new androidx.activity.b0_2(0, deviceStatus, GifLongClickListener.class, "shouldRunOnBackgroundThreadIabToken", "shouldRunOnBackgroundThreadIabToken()Z", 0, 6)), TuplesKt.to("dsSharedSignalsAPI", new androidx.activity.b0_2(0, deviceStatus, GifLongClickListener.class, "shouldRunOnBackgroundThreadSharedSignals", "shouldRunOnBackgroundThreadSharedSignals()Z", 0, 7)), TuplesKt.to("deleteFolder", new androidx.activity.b0_2(0, deviceStatus, GifLongClickListener.class, "shouldRunOnBackgroundThreadDeleteFolder", "shouldRunOnBackgroundThreadDeleteFolder()Z", 0, 8)), TuplesKt.to("deleteFile", new androidx.activity.b0_2(0, deviceStatus, GifLongClickListener.class, "shouldRunOnBackgroundThreadDeleteFile", "shouldRunOnBackgroundThreadDeleteFile()Z", 0, 9)), TuplesKt.to("getCachedFilesMap", new androidx.activity.b0_2(0, deviceStatus, GifLongClickListener.class, "shouldRunOnBackgroundThreadCachedFiles", "shouldRunOnBackgroundThreadCachedFiles()Z", 0, 10)), TuplesKt.to("permissionsAPI", new androidx.activity.b0_2(0, deviceStatus, GifLongClickListener.class, "shouldRunOnBackgroundThreadPermissions", "shouldRunOnBackgroundThreadPermissions()Z", 0, 11)), TuplesKt.to("deviceDataAPI", new androidx.activity.b0_2(0, deviceStatus, GifLongClickListener.class, "shouldRunOnBackgroundThreadDeviceData", "shouldRunOnBackgroundThreadDeviceData()Z", 0, 12)), TuplesKt.to("adViewAPI", new androidx.activity.b0_2(0, deviceStatus, GifLongClickListener.class, "shouldRunOnBackgroundThreadAdView", "shouldRunOnBackgroundThreadAdView()Z", 0, 13)));
                }
            case 4:
                // Kinds 4 and 6 share the message "Load task config is null" but carry different
                // codes, 10001 and 10002, so callers can tell them apart.
                return new ErrorInfo(10001, "Load task config is null");
            case 5:
                // Code 7118 marks a banner load rejected for an unsupported size.
                return new ErrorInfo(7118, "Loading failed due to banner size not supported.");
            case 6:
                return new ErrorInfo(10002, "Load task config is null");
            case 7:
                return com.chartboost.sdk.impl.a8_2.a();
            case 8:
                return com.chartboost.sdk.impl.ab_2.a();
            case 9:
                return bl.Y();
            case 10:
                return bl.F();
            case 11:
                return com.chartboost.sdk.impl.d2_2.h();
            case 12:
                return com.chartboost.sdk.impl.db_2.h();
            case 13:
                return dl.a();
            case 14:
                return dl.f();
            case 15:
                return com.chartboost.sdk.impl.e5_2.a();
            case 16:
                return com.chartboost.sdk.impl.e5_2.b();
            case 17:
                return com.chartboost.sdk.impl.f6.e();
            case 18:
                return com.chartboost.sdk.impl.f6.l();
            case 19:
                return gi_2.a();
            case 20:
                return he_2.d();
            case 21:
                return hj_2.b();
            case 22:
                return com.chartboost.sdk.impl.i2_2.d();
            case 23:
                return com.chartboost.sdk.impl.k.c();
            case 24:
                return com.chartboost.sdk.impl.k.a();
            case 25:
                return com.chartboost.sdk.impl.k.b();
            case 26:
                return kl.c();
            case 27:
                return com.chartboost.sdk.impl.l0_2.s();
            case 28:
                return com.chartboost.sdk.impl.l0_2.t();
            // Covers 29 and any negative or larger kind, all returning l0_2.u().
            default:
                return com.chartboost.sdk.impl.l0_2.u();
        }
    }
}
