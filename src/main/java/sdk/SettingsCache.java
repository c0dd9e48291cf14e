/*
 * Holds the cache File given at construction; nothing here reads or writes it.
 */
package sdk;

import java.io.File;

/** The file fetched settings are cached in. */
public final class SettingsCache {
    public final File file;

    public SettingsCache(File file) {
        this.file = file;
    }
}
