package app.ads3;

/**
 * The main-thread callback runner that ad objects are handed, resolved from the service registry.
 */
public interface AdListenerHolder {
}
