// Stand-in for InMobi's obfuscated n70: an ad fetch request, with its extra parameters.
package com.inmobi.media;

import java.util.HashMap;
import java.util.Map;

public class n70 {
    public final Map<String, Object> extras = new HashMap<>();
}
