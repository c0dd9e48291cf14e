package ads.bridge;

/**
 * Decides whether a value found by a field scan is the one searched for.
 */
public interface FieldFilter {
    boolean matches(MarkerInterface found) throws Exception;
}
