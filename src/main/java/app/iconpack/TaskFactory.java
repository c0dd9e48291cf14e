/*
 * Each create call builds a new store object, picked by the type given at construction; type 0
 * yields IconPackManager, and any value outside 0 to 3 yields IconPackRegistry.
 */
package app.iconpack;

import ads.core.AdapterFactory;

import app.iconpack2.IconCacheStore;
import app.iconpack2.IconPackFiles;
import app.iconpack2.ImportedPackStore;
import app.iconpack2.IconPackRegistry;

public final class TaskFactory extends AdapterFactory {
  public final int type;

  public TaskFactory(int type) {
    this.type = type;
  }

  @Override
  public final Object create() {
    switch (this.type) {
      case 0:
        return new IconPackManager();
      case 1:
        return new ImportedPackStore();
      case 2:
        return new IconPackFiles();
      case 3:
        return new IconCacheStore();
      default:
        return new IconPackRegistry();
    }
  }
}
