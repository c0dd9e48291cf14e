/*
 * Pads a view so its content clears the system bars, and works as both a framework and an AndroidX
 * insets listener. Kind 0 pads only top and bottom by the system bar insets and passes the insets
 * on unchanged. Any other kind pads all four sides by bars plus display cutout, then returns the
 * insets shrunk by that amount so children do not apply them again.
 */
package ads.testsuite.callback

import android.view.View
import android.view.WindowInsets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsListener(val kind: Int) : View.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    /**
     * Converts the AndroidX insets to platform insets and delegates to the overload below, so both
     * entry points behave the same.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        WindowInsetsCompat.toWindowInsetsCompat(onApplyWindowInsets(view, insets.toWindowInsets()!!))

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        return when (kind) {
            0 -> {
                val systemBarsInsets = insets.getInsets(WindowInsets.Type.systemBars())
                view.setPadding(0, systemBarsInsets.top, 0, systemBarsInsets.bottom)
                insets
            }
            else -> {
                val systemBarsInsets = insets.getInsets(
                    WindowInsets.Type.systemBars() or WindowInsets.Type.displayCutout()
                )
                view.setPadding(
                    systemBarsInsets.left,
                    systemBarsInsets.top,
                    systemBarsInsets.right,
                    systemBarsInsets.bottom
                )
                view.invalidate()
                insets.inset(systemBarsInsets)
            }
        }
    }
}
