/*
 * Suspend lambda with two behaviours fixed by kind. Kind 0 sizes the placeholder's web view to the
 * banner's size in pixels, and kind 1 adds that web view to the banner. create builds a copy with
 * the same kind for a new completion, and invoke runs that copy with Unit. Neither branch ever
 * suspends, so each returns Unit directly.
 */
package ads;

import android.view.ViewGroup;

import com.unity3d.services.banners.BannerView;

import continuations.SuspendLambda;
import coroutine.CoroutineContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.ResultKt;
import app.coroutines2.EmitScope;
import app.coroutine.CoroutineSingletons;

public final class BannerLayoutLambda extends SuspendLambda implements Function2 {
    public final BannerView banner;
    public final int kind;
    public final AdPlaceholder state;

    /**
     * Passing the banner first selects kind 1, which attaches the web view.
     */
    public BannerLayoutLambda(BannerView banner, AdPlaceholder state, CoroutineContinuation completion) {
        super(2, completion);
        this.kind = 1;
        this.banner = banner;
        this.state = state;
    }

    /**
     * Passing the state first selects kind 0, which sizes the web view.
     */
    public BannerLayoutLambda(AdPlaceholder state, BannerView banner, CoroutineContinuation completion) {
        super(2, completion);
        this.kind = 0;
        this.state = state;
        this.banner = banner;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        switch (this.kind) {
            case 0: {
                return new BannerLayoutLambda(this.state, this.banner, completion);
            }
            default: {
                return new BannerLayoutLambda(this.banner, this.state, completion);
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        switch (this.kind) {
            case 0:
                // The scope is only passed through create; neither branch reads it.
                return ((BannerLayoutLambda)this.create(((EmitScope)p1), ((CoroutineContinuation)p2))).invokeSuspend(Unit.a);
            default:
                return ((BannerLayoutLambda)this.create(((EmitScope)p1), ((CoroutineContinuation)p2))).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdWebViewContainer container;
        CoroutineSingletons suspended;
        int kind = this.kind;
        AdPlaceholder state = this.state;
        BannerView banner = this.banner;
        switch (kind) {
            case 0: {
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the lambda was resumed with a failed result, before any view is
                // touched.
                ResultKt.throwOnFailure(result);
                container = (AdWebViewContainer)state.container;

                // Banner size is multiplied by display density and truncated. Example: a 320×50
                // banner at density 2.75 gives 880 by 137, since 137.5 is truncated.
                int width = (int)(banner.getSize().getWidth() * state.context.getResources().getDisplayMetrics().density);
                int height = (int)(banner.getSize().getHeight() * state.context.getResources().getDisplayMetrics().density);
                container.webView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                return Unit.a;
            }
            default: {
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                container = (AdWebViewContainer)state.container;
                // addView throws if the web view already has a parent, so this branch can attach a
                // given view only once.
                banner.addView(container.webView);
                return Unit.a;
            }
        }
    }
}
