// Stand-in for Mintegral's obfuscated callback a_2: receives a setting map.
package com.mbridge.msdk.config.manager.callback;

import java.util.HashMap;

public interface a_2 {
    void a(HashMap<?, ?> settings);
}
