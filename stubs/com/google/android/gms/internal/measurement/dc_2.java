// Stand-in for Google measurement's obfuscated dc_2: here an interstitial show policy; after an ad
// is shown (b set) the next chance is skipped, then showing is allowed again.
package com.google.android.gms.internal.measurement;

import solrivia.SkipCallback;

public final class dc_2 implements SkipCallback {
    /** Hold the next show. */
    public boolean b;

    @Override
    public void onToggle(boolean shown) {
        b = shown;
    }

    @Override
    public boolean isSkippable() {
        return !b;
    }

    @Override
    public void onSkip() {
        b = false;
    }
}
