package ads.bridge;

/**
 * Lets a wrapper hand back the listener or delegate object it wraps.
 */
public interface DelegateHolder {

    Object getWrappedDelegate();
}
