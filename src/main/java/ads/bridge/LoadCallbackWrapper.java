/*
 * Wraps an AdLoadListener so that every load outcome is first reported through a FailureSpec and
 * then passed to the wrapped listener. The FailureSpec gets this wrapper, the request's
 * TypedHolder, a decoded event name and the callback argument. getWrappedDelegate lets other code
 * reach the listener that was wrapped.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import app.holder.TypedHolder;
import callbacks.AdError;
import callbacks.AdListener;
import formats.AdBidRef;
import formats.AdLoadListener;

public final class LoadCallbackWrapper extends AdLoadListener implements DelegateHolder {

    public final FailureSpec listenerOwner;
    public final AdLoadListener delegate;
    public final TypedHolder requestInfo;

    /**
     * The delegate may be null; the owner must not be, because both callbacks call it
     * unconditionally.
     */
    public LoadCallbackWrapper(FailureSpec listenerHolder, AdLoadListener adLoadListener, TypedHolder typedHolder) {
        this.listenerOwner = listenerHolder;
        this.delegate = adLoadListener;
        this.requestInfo = typedHolder;
    }

    @Override
    public final Object getWrappedDelegate() {
        return this.delegate;
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        // The report runs before the delegate, so an exception thrown while reporting keeps the
        // delegate from hearing of the failure.
        listenerOwner.dispatch(this, requestInfo, StringFog.decrypt("", ""), new Object[]{adError});
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdFailedToLoad(adError);
        }
    }

    @Override
    public final void onAdLoaded(Object adSync) {
        // A loaded object that is not an AdBidRef throws here, before anything is reported or
        // forwarded.
        AdBidRef bidAdWrapper = (AdBidRef) adSync;
        listenerOwner.dispatch(this, requestInfo, StringFog.decrypt("", ""), new Object[]{bidAdWrapper});
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdLoaded(bidAdWrapper);
        }
    }
}
