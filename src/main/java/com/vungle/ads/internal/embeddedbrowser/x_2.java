/*
 * Holds one precompiled, case-insensitive regex for http or https URLs on three Play store hosts.
 * The host must be followed by /, :, ?, # or the end of the input, so a longer host that merely
 * starts the same way does not match.
 */
package com.vungle.ads.internal.embeddedbrowser;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public abstract class x_2 {
    public static final Regex a = new Regex("^https?://(?:play\\.google\\.com|market\\.android\\.com|play\\.app\\.goo\\.gl)(?:[/:?#]|$)", RegexOption.IGNORE_CASE);

    public static final Regex a() {
        return a;
    }
}
