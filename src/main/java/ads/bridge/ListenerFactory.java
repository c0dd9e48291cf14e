/*
 * Wraps a listener-like argument in one of two wrapper types chosen by kind. Each wrapper is bound
 * to the owning loader and the call's holder.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.holder.TypedHolder;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class ListenerFactory implements AdFunction {

    public final int kind;
    public final AdLoaderBase owner;

    public ListenerFactory(AdLoaderBase owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        // Kind 0 requires the owner to be a BidderSpec and args[0] a VideoAdListener. Any other
        // kind requires a ConsentSpec owner and a WeakHashMap argument, or the casts throw.
        switch (kind) {
            case 0: {
                BidderSpec spec = (BidderSpec) owner;
                Object param = args.get(0);
                VideoAdListener listener = (VideoAdListener) param;
                return new ListenerWrapperA(spec, listener, holder);
            }
            default: {
                ConsentSpec spec = (ConsentSpec) owner;
                Object param = args.get(0);
                WeakHashMap values = (WeakHashMap) param;
                return new ListenerWrapperB(spec, values, holder);
            }
        }
    }
}
