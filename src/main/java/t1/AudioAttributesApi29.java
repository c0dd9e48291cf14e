/*
 * Passes the allowed capture policy to an audio attributes builder, a platform call present from
 * API 29 onward.
 */
package t1;

import android.media.AudioAttributes;

/**
 * Attribute setter that exists from API 29.
 */
public final class AudioAttributesApi29 {

    private AudioAttributesApi29() {
    }

    public static void apply(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
