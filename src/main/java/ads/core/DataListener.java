/*
 * Declares one callback that receives data as an insertion-ordered map of string keys to arbitrary
 * values.
 */
package ads.core;

import java.util.LinkedHashMap;

public interface DataListener {
    public void deliver(LinkedHashMap<String, Object> data);
}
