/*
 * Ignores both arguments and returns the listener currently registered on SAVideoAd.
 */
package ads.bridge;

import java.util.ArrayList;

import app.holder.TypedHolder;

import tv.superawesome.sdk.publisher.SAVideoAd;

public final class ListenerReader implements AdFunction {
    @Override 
    public final Object invoke(ArrayList list, TypedHolder context) {
        return SAVideoAd.getListener();
    }
}
