package deferred;

import inject.Provider;

/**
 * A call-back for when a value is ready in a deferred manner.
 */
public interface ProviderListener {
  /**
   * Receives the provider once it is ready. DoubleCheckProvider calls this directly when the
   * provider was already set.
   */
  void notifyReady(Provider provider);
}
