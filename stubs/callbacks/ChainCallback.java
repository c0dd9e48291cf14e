// Stand-in for Google Mobile Ads' request chain callback: hands the chain's end to the request callback.
package callbacks;

import com.google.android.gms.internal.ads.c71;
import com.google.android.gms.internal.ads.jo_2;
import com.google.android.gms.internal.ads.t30;
import com.google.android.gms.internal.ads.z30;

public final class ChainCallback implements c71 {
    private final z30 loader;
    private final jo_2 callback;

    public ChainCallback(z30 loader, jo_2 callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void zzb(Object result) {
        if (result instanceof t30) {
            callback.zzb((t30) result);
        } else {
            callback.zza(new IllegalStateException("No response"));
        }
    }

    @Override
    public void zza(Throwable t) {
        callback.zza(t);
    }
}
