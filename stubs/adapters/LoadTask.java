// Stand-in for an ad network adapter's load task: the network is not bundled, so every load answers no fill.
package adapters;

import ads.core.AdInstance;
import ads.core.AdLoadListener;
import formats.AdFormatType;

public final class LoadTask implements Runnable {
    private final Object adapter;
    private final AdLoadListener listener;
    private final AdInstance instance;
    /** 0 banner, 1 rewarded, 2 interstitial. */
    private final int format;

    public LoadTask(Object adapter, AdLoadListener listener, AdInstance instance, int format) {
        this.adapter = adapter;
        this.listener = listener;
        this.instance = instance;
        this.format = format;
    }

    @Override
    public void run() {
        AdFormatType type = format == 0 ? AdFormatType.BANNER
                : format == 1 ? AdFormatType.REWARDED_VIDEO : AdFormatType.INTERSTITIAL;
        listener.reportLoadFailure(type, instance.adUnitId, null);
    }
}
