/*
 * Frame layout that exposes a FeaturesConfig instance as its AdViewBinder.
 */
package ads.core

import android.content.Context
import android.widget.FrameLayout

class BannerContainerView(context: Context) : FrameLayout(context) {
    val viewBinder: AdViewBinder = FeaturesConfig()
}
