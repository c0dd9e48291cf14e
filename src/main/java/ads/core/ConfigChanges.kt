/*
 * Turns the difference between two Configuration objects into an underscore-joined list of
 * changed-field names, with fallback tokens for a missing previous configuration, no visible
 * change, or unnamed bits.
 */
package ads.core

import android.content.pm.ActivityInfo
import android.content.res.Configuration

/**
 * Translates an Android [Configuration.diff] mask into a readable token
 * (e.g. `"orientation_screenSize"` or `"none"`).
 */
internal object ConfigChanges {

    // Ordered map so the emitted token list is deterministic across runs.
    private val flagNames: LinkedHashMap<Int, String> = linkedMapOf(
        ActivityInfo.CONFIG_UI_MODE to "uiMode",
        ActivityInfo.CONFIG_FONT_SCALE to "fontScale",
        ActivityInfo.CONFIG_FONT_WEIGHT_ADJUSTMENT to "fontWeight",
        ActivityInfo.CONFIG_DENSITY to "density",
        ActivityInfo.CONFIG_LOCALE to "locale",
        ActivityInfo.CONFIG_LAYOUT_DIRECTION to "layoutDirection",
        ActivityInfo.CONFIG_SCREEN_LAYOUT to "screenLayout",
        ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE to "smallestScreenSize",
        ActivityInfo.CONFIG_SCREEN_SIZE to "screenSize",
        ActivityInfo.CONFIG_ORIENTATION to "orientation",
        ActivityInfo.CONFIG_KEYBOARD to "keyboard",
        ActivityInfo.CONFIG_KEYBOARD_HIDDEN to "keyboardHidden",
        ActivityInfo.CONFIG_NAVIGATION to "navigation",
        ActivityInfo.CONFIG_TOUCHSCREEN to "touchscreen",
        ActivityInfo.CONFIG_COLOR_MODE to "colorMode",
        ActivityInfo.CONFIG_MCC to "mcc",
        ActivityInfo.CONFIG_MNC to "mnc",
        ActivityInfo.CONFIG_GRAMMATICAL_GENDER to "grammaticalGender",
        Int.MIN_VALUE to "assetsPaths",
    )

    /**
     * The union of every named bit, including the top bit from the Int.MIN_VALUE key;
     * describeChanges uses its complement to find changed bits that no entry names.
     */
    private val knownFlags: Int = flagNames.keys.fold(0) { a, f -> a or f }

    fun describeChanges(prev: Configuration?, newConfig: Configuration): String {
        // With no previous configuration there is nothing to diff, so the caller gets the sentinel
        // "unknown".
        if (prev == null) return "unknown"
        val mask = prev.diff(newConfig)
        // The 0x20000000 bit is ignored.
        val visible = mask and (0xDFFFFFFF).toInt()
        if (visible == 0) return "none"
        // Tokens follow the map's insertion order, not bit order, so a change to both orientation
        // and screen size yields "screenSize_orientation", because screenSize is listed first.
        val tokens = flagNames.entries
            .filter { (flag, _) -> (visible and flag) != 0 }
            .map { it.value }
            .toMutableList()
        // Changed bits without a name here are reported as "other".
        if ((visible and knownFlags.inv()) != 0) tokens.add("other")
        // A mask holding only unnamed bits produces just "other". The list is never empty here,
        // since visible is nonzero.
        return tokens.joinToString("_")
    }
}
