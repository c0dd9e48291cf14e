/*
 * Wraps a provider that may still be the `UNINITIALIZED` sentinel. `get` always delegates to the
 * current provider. `addListener` notifies immediately when a real provider is present, and
 * otherwise, under the object's lock, chains the listener behind `factory` so it waits with any
 * earlier ones.
 */
package injection;

import deferred.Provider2;
import deferred.ProviderListener;

import listeners.IndexedListener;

import tasks.IconLoadTask;

public final class DoubleCheckProvider implements Provider2 {

  /**
   * Sentinel values compared by identity, never by equality.
   */
  public static final com.google.firebase.messaging.i_2 UNINITIALIZED = new com.google.firebase.messaging.i_2(2);
  public static final IndexedListener NO_FACTORY = new IndexedListener(17);

  /**
   * Volatile so the unlocked first read in `addListener` sees the latest assignment.
   */
  public volatile Provider2 provider;
  public ProviderListener factory;

  public DoubleCheckProvider(IndexedListener factory, Provider2 provider) {
    this.factory = factory;
    this.provider = provider;
  }

  @Override
  public Object get() {
    return provider.get();
  }

  public void addListener(ProviderListener listener) {
    Provider2 _provider = provider;
    if (_provider != UNINITIALIZED) {
        listener.notifyReady(_provider);
    } else {
      Provider2 readyProvider = null;
      // The second read under the lock catches a provider set after the unlocked check, so the
      // listener is neither chained nor missed.
      synchronized (this) {
        _provider = provider;
        if (_provider != UNINITIALIZED) {
          readyProvider = _provider;
        } else {
          // Chain the new listener behind the previous one until a provider is set
          ProviderListener factoryListener = factory;
          factory = new IconLoadTask(28, factoryListener, listener);
        }
      }

      if (readyProvider != null) {
        // Notification happens outside the lock; `_provider` holds the same object as
        // `readyProvider` here.
        listener.notifyReady(_provider);
      }
    }
  }
}
