package ads.core;

/**
 * Where the SDK's shared services are looked up.
 */
public interface ServiceRegistry {
}
