/*
 * Wraps a full-screen ad listener so that each callback is first reported to a FailureSpec owner
 * and then passed on to the wrapped listener, if there is one. The report carries this forwarder,
 * the held context, a string from StringFog.decrypt and the callback's arguments.
 * getWrappedDelegate exposes the inner listener through DelegateHolder. Each callback copies the
 * delegate into a local before its null check.
 */
package ads.bridge;

import adcallback.FullScreenListener;
import adcallback.ShowError;

import com.ironsource.adqualitysdk.sdk.StringFog;

import app.holder.TypedHolder;

public final class AdCallbackForwarder extends FullScreenListener implements DelegateHolder {

    /**
     * Receives a report for every callback before the delegate sees it.
     */
    public final FailureSpec owner;
    public final FullScreenListener delegate;
    /**
     * Not read here; it is passed unchanged into each report call.
     */
    public final TypedHolder context;

    public AdCallbackForwarder(FailureSpec owner, FullScreenListener delegate, TypedHolder context) {
        this.owner = owner;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final Object getWrappedDelegate() {
        return delegate;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Reporting runs before forwarding, so the owner sees the event even when delegate is
        // null, and an exception thrown by report stops the forwarding.
        owner.report(this, context, StringFog.decrypt("", ""), new Object[0]);
        FullScreenListener d = delegate;
        if (d != null) d.onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ShowError error) {
        // The ShowError is the only callback argument that reaches a report, as a one-element
        // array; the other callbacks pass an empty array.
        owner.report(this, context, StringFog.decrypt("", ""), new Object[]{error});
        FullScreenListener d = delegate;
        if (d != null) d.onAdFailedToShowFullScreenContent(error);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        owner.report(this, context, StringFog.decrypt("", ""), new Object[0]);
        FullScreenListener d = delegate;
        if (d != null) d.onAdShowedFullScreenContent();
    }

    @Override
    public final void onAdClicked() {
        owner.report(this, context, StringFog.decrypt("", ""), new Object[0]);
        FullScreenListener d = delegate;
        if (d != null) d.onAdClicked();
    }

    @Override
    public final void onAdImpression() {
        owner.report(this, context, StringFog.decrypt("", ""), new Object[0]);
        FullScreenListener d = delegate;
        if (d != null) d.onAdImpression();
    }
}
