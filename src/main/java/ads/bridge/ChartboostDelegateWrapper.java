/*
 * Holds a ChartboostDelegate and exposes it through DelegateHolder; this class overrides no
 * delegate callbacks, so it forwards none of them itself.
 */
package ads.bridge;

import com.chartboost.sdk.ChartboostDelegate;

public final class ChartboostDelegateWrapper extends ChartboostDelegate implements DelegateHolder {
    public final ChartboostDelegate delegate;

    public ChartboostDelegateWrapper(ChartboostDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object getWrappedDelegate() {
        return delegate;
    }
}
