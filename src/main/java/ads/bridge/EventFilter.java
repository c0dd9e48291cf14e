/*
 * Compiles the regex once, in the constructor, so a bad pattern throws there.
 */
package ads.bridge;

import java.util.regex.Pattern;

/** Routes an event away from the batches when its pattern matches the sender's filter key. */
public class EventFilter {
    public final Pattern pattern;

    public EventFilter(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public boolean matches(String key) {
        // Matches the whole key: "ad_.*" matches "ad_show" but not "my_ad_show"; a null key never
        // matches.
        return key != null && pattern.matcher(key).matches();
    }
}
