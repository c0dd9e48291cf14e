/*
 * A Runnable that, depending on mode, either removes the banner view from the activity's b layout
 * or adds it there, anchored to the parent's bottom.
 */
package ads.core

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import android.widget.RelativeLayout

class BannerViewUpdater(
    val activity: TestSuiteActivity,
    val view: LevelPlayBannerAdView,
    mode: Int
) : Runnable {

    val mode: Int

    init {
        this.mode = mode
    }

    override fun run() {
        when (mode) {
            // Mode 0 removes the view, and any other value adds it. The b layout must be non-null,
            // or the call throws.
            0 -> activity.b!!.removeView(view)
            else -> {
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                // 118 dp is converted to pixels, so a density of 2.0 gives 236 px. With no
                // resources the margin becomes 0.
                layoutParams.bottomMargin = (118f *
                    (activity.resources?.displayMetrics?.density ?: 0f)).toInt()
                activity.b!!.addView(view, layoutParams)
            }
        }
    }
}
