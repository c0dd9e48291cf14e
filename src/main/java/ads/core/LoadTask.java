/*
 * Runnable that starts one ad load, with the argument order picking the path. The (AdLoader,
 * AdRequest2) constructor sets mode 0, and run calls the loader directly. The (AdRequest2,
 * AdLoader) constructor sets mode 1, and run goes through the static AdLoadHelper.load.
 */
package ads.core;

public final class LoadTask implements Runnable {
    public final int mode;
    public final AdRequest2 request;
    public final AdLoader loader;

    @Override
    public final void run() {
        int mode = this.mode;
        AdLoader adLoader = this.loader;
        AdRequest2 adRequest2 = this.request;
        switch (mode) {
            case 0:
                adLoader.load(adRequest2);
                break;
            default:
                AdLoadHelper adLoadHelper = AdLoadHelper.helper;
                AdLoadHelper.load(adRequest2, adLoader);
                break;
        }
    }

    public LoadTask(AdRequest2 adRequest2, AdLoader adLoader) {
        this.mode = 1;
        this.request = adRequest2;
        this.loader = adLoader;
    }

    public LoadTask(AdLoader adLoader, AdRequest2 adRequest2) {
        this.mode = 0;
        this.loader = adLoader;
        this.request = adRequest2;
    }
}
