/*
 * Passes the spatialization behavior to an audio attributes builder, a platform call present from
 * API 32 onward.
 */
package t1;

import android.media.AudioAttributes;

/**
 * Attribute setter that exists from API 32.
 */
public final class AudioAttributesApi32 {

    private AudioAttributesApi32() {
    }

    public static void apply(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
