package app.util2;

/**
 * What AppUtils.getInstance hands out: the one registered continuation of the app.
 */
public interface ContinuationProvider {
}
