/*
 * Continuation frame for ProductDetailsFetcher.fetchProductDetails: on resume it keeps the
 * incoming result, flags its state and calls the fetcher again with a null first argument and
 * itself as the continuation.
 */
package app.billing.products;

import coroutines.Continuation2;

public final class SuspendCall extends Continuation2 {
    public Object result;
    public int state;
    public Object value;
    public final ProductDetailsFetcher fetcher;

    public SuspendCall(ProductDetailsFetcher productDetailsFetcher, Continuation2 continuation) {
        super(continuation);
        this.fetcher = productDetailsFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of state before the fetcher is re-entered; the other bits are left as
        // they were.
        this.state |= Integer.MIN_VALUE;
        return this.fetcher.fetchProductDetails(null, this);
    }
}
