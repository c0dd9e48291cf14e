package ads.core;

/**
 * An ad network adapter made for one provider name.
 */
public interface AdProvider {
}
