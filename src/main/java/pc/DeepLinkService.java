package pc;

/**
 * Service that resolves the ads SDK's deep links.
 */
public interface DeepLinkService {
}
