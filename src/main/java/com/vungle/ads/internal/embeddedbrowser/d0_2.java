/*
 * Chooses an embedded-browser click result of type c0_2 from a list of s_2 configs and an index. A
 * null list gives b0_2.a. An unusable index gives an a0_2 naming the reason. An entry for which
 * u_2.a returns null gives y_2.a. Otherwise the result is a z_2 wrapping the entry. The string
 * overload parses the index and delegates to the int overload, so both share the same checks.
 */
package com.vungle.ads.internal.embeddedbrowser;

import app.util.ConfigFormatter;

import app.util.SdkUtils;

import com.vungle.ads.internal.model.s_2;

import java.util.List;

import kotlin.text.StringsKt;

public abstract class d0_2 {
    /**
     * A null list is checked first. A null index string means index 0, and a string such as "2a"
     * that is not an int returns a0_2 with "non_integer" without looking at the list.
     */
    public static c0_2 a(String indexString, List<? extends s_2> configs) {
        if (configs == null) {
            return b0_2.a;
        } else {
            int index;
            if (indexString == null) {
                index = 0;
            } else {
                Integer indexInt = StringsKt.toIntOrNull(indexString);
                if (indexInt == null) {
                    boolean loggingEnabled = com.vungle.ads.internal.util.v_2.a;
                    com.vungle.ads.internal.util.u_2.a("EmbeddedBrowser", "index is not an integer, original click behavior");
                    return new a0_2("non_integer");
                }

                index = indexInt;
            }

            return a(configs, index);
        }
    }

    public static c0_2 a(
            List<? extends s_2> configs,
            int index
    ) {
        // Checks run in order: null list, negative index, index past the end, then the entry
        // itself. For example, index 3 with 3 configs fails as out_of_bounds, because the valid
        // indexes are 0 to 2.
        if (configs == null) {
            return b0_2.a;
        } else if (index < 0) {
            final String message = SdkUtils.concatIntStrings(index, "index ", " is negative");
            boolean loggingEnabled = com.vungle.ads.internal.util.v_2.a;
            com.vungle.ads.internal.util.u_2.a("EmbeddedBrowser", (message + ", original click behavior"));
            return new a0_2("negative");
        } else if (index >= configs.size()) {
            final String message = ConfigFormatter.concatToBuilder(index, "index ", " out of bounds (").append(configs.size()).append(')').toString();
            boolean loggingEnabled = com.vungle.ads.internal.util.v_2.a;
            com.vungle.ads.internal.util.u_2.a("EmbeddedBrowser", (message + ", original click behavior"));
            return new a0_2("out_of_bounds");
        } else {
            // Passes the selected entry to u_2.a; a null result is logged as an empty config and
            // returns y_2.a instead of a z_2.
            w_2 config = u_2.a((s_2) configs.get(index));
            if (config == null) {
                boolean loggingEnabled = com.vungle.ads.internal.util.v_2.a;
                com.vungle.ads.internal.util.u_2.a("EmbeddedBrowser", "configs[" + index + "] is {}, original click behavior");
                return y_2.a;
            } else {
                return new z_2(config);
            }
        }
    }
}
