/*
 * Runnable that calls one of two ConfigManager.a overloads with a downloader and a map, the
 * overload fixed by which constructor built it.
 */
package app.tasks2;

import com.vungle.ads.internal.ConfigManager;
import com.vungle.ads.internal.downloader.u_2;

import java.util.Map;

public final class ConfigTask implements Runnable {
    public final u_2 downloader;
    public final Map config;
    public final int kind;

    public ConfigTask(u_2 downloader, Map config) {
        kind = 0;
        this.downloader = downloader;
        this.config = config;
    }

    public ConfigTask(Map config, u_2 downloader) {
        kind = 1;
        this.config = config;
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        // Constructor argument order sets kind: downloader first gives 0 and the (downloader,
        // config) call, map first gives 1 and the (config, downloader) call.
        switch (kind) {
            case 0: {
                ConfigManager.a(downloader, config);
                break;
            }
            default: {
                ConfigManager.a(config, downloader);
                break;
            }
        }
    }
}
