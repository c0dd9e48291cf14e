/*
 * HTTP listener for end-card content. A non-empty response string is handed to
 * NextGenEndCardView.a together with whether the end card data is custom, and failures are
 * ignored.
 */
package endcard;

import android.text.TextUtils;

import com.smaato.sdk.ng.models.EndCardData;
import com.smaato.sdk.ng.network.NGSDKHttpClient;
import com.smaato.sdk.ng.views.endcard.NextGenEndCardView;

import java.util.Map;

public final class EndCardLoadListener implements NGSDKHttpClient.Listener {
    public final EndCardData data;
    public final NextGenEndCardView view;

    public EndCardLoadListener(NextGenEndCardView nextGenEndCardView, EndCardData endCardData) {
        this.view = nextGenEndCardView;
        this.data = endCardData;
    }

    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final void onFinally(String str, int i) {
        // Delegates to a static helper, passing this listener, the string and the code.
        com.smaato.sdk.ng.network.e_2.a(this, str, i);
    }

    @Override
    public final void onSuccess(String str, Map map) {
        // TextUtils.isEmpty covers both null and "", so neither one reaches the view.
        if (!TextUtils.isEmpty(str)) {
            NextGenEndCardView.a(this.view, str, this.data.isCustom());
        }
    }
}
