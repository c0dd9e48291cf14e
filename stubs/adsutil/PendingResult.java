// Stand-in for Google Mobile Ads' settable future.
package adsutil;

import com.google.common.util.concurrent.AbstractFuture;

public final class PendingResult extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }
}
