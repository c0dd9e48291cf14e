package ads.offline;

/**
 * Component that hosts the mobile ads services.
 */
public interface ServiceHost {
}
