/*
 * Runs a list of value resolvers in order against one scope and always yields an empty
 * ValueWrapper. Before each resolver that names a variable, directly or through a
 * ChainedSessionKey, it binds that name to null so the resolver starts from a cleared slot.
 * Equality and hashing follow the item list.
 */
package ads.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MutationChain extends MatchRule {
    /**
     * Stored as passed in. Each element must be a ValueResolver, or apply throws
     * ClassCastException.
     */
    public final ArrayList items;

    public MutationChain(ArrayList arraylist) {
        items = arraylist;
    }

    @Override
    public final ValueWrapper apply(Environment scope, BridgeContext bridge) {
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object item = items.get(i);
            i++;
            ValueResolver node = (ValueResolver) item;
            AdParamsHolder holder;
            if (node instanceof AdParamsHolder) {
                holder = (AdParamsHolder) node;
            } else if (node instanceof ChainedSessionKey) {
                holder = ((ChainedSessionKey) node).key;
            } else {
                holder = null;
            }
            if (holder != null) {
                List list = Arrays.asList(new String[]{holder.name});
                if (list != null) {
                    for (String name : (List<String>) list) {
                        scope.bindings.put(name, null);
                    }
                }
            }
            // Every item is looked up, whether or not it named a variable, and the lookup result
            // is discarded.
            node.lookup(scope, bridge);
        }
        return new ValueWrapper(null);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if (this != obj) {
            if (!super.equals(obj))
                return false;
            if (!(items).equals(((MutationChain) obj).items))
                return false;
        }
        return flag;
    }

    @Override
    public final int hashCode() {
        Class class1 = this.getClass();
        return class1.hashCode() * 31 + (items).hashCode();
    }

    @Override
    public final String toString() {
        return ArgUtils.buildString(new StringBuilder().append(StringFog.decrypt("", ""))
                .append(TextUtils.join(StringFog.decrypt("", ""), items)), "", "");
    }
}
