/*
 * Two separate jobs chosen by kind. As an insets listener, kind 5 turns the system window insets
 * into view padding, and every kind passes the insets on unchanged. getConstructor finds media
 * extractor classes by name through reflection, so nothing needs those libraries at compile time,
 * and a missing class surfaces as ClassNotFoundException.
 */
package app.extractor;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Constructor;

/**
 * Window insets handler; kind 5 pads the view by the system bars so edge-to-edge content stays
 * clear of them.
 */
public final class MediationGroup implements OnApplyWindowInsetsListener {

    public final int kind;

    public MediationGroup(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // For any other kind, the view's padding is left untouched.
        if (kind == 5) {
            Insets bars = insets.getSystemWindowInsets();
            // Replaces any padding the view had: bars of 0, 63, 0, 126 give padding of 0, 63, 0,
            // 126.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        // The insets are returned as given rather than consumed, so child views still receive
        // them.
        return insets;
    }

    /**
     * Kind 0 gives the constructor of the FLAC extension's extractor when that library is present
     * and available (null when present but not available), kind 1 the MIDI extension's.
     */
    public Constructor<?> getConstructor() throws Exception {
        if (kind == 0) {
            Class<?> library = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
            // isAvailable is static, hence invoke(null); any result other than TRUE, including
            // null, makes the method return null.
            if (!Boolean.TRUE.equals(library.getMethod("isAvailable").invoke(null))) {
                return null;
            }
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").getConstructor(int.class);
        }
        // Every kind other than 0 reaches this line, not just kind 1.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").getConstructor();
    }
}
