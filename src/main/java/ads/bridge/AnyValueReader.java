/*
 * Treats the first list element as a protobuf Any and returns its packed value bytes; the holder
 * is ignored.
 */
package ads.bridge;

import com.explorestack.protobuf.Any;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class AnyValueReader implements AdFunction {
    @Override
    public final Object invoke(ArrayList list, TypedHolder holder) {
        return ((Any) list.get(0)).getValue();
    }
}
