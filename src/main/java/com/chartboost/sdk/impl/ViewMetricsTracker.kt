/*
 * Records the screen size, the root view size and two bounds rectangles for a view in separate
 * ViewRectTracker instances. updateFromView fills all four at once from the display metrics and
 * the view. The setters can also be called one at a time.
 */
package com.chartboost.sdk.impl

import android.content.Context
import android.view.View

internal class ViewMetricsTracker(
    private val context: Context,
) {
    val screenSize = ViewRectTracker(context)
    val rootViewSize = ViewRectTracker(context)
    val windowBounds = ViewRectTracker(context)
    val onScreenBounds = ViewRectTracker(context)

    fun updateFromView(view: View) {
        val metrics = context.resources.displayMetrics
        setScreenSize(metrics.widthPixels, metrics.heightPixels)

        // If rootView is null, the view itself is used.
        val rootView = view.rootView ?: view
        setRootViewSize(rootView.width, rootView.height)

        val locationArray = IntArray(2)
        // Fills locationArray with the view's top-left screen x at index 0 and y at index 1.
        view.getLocationOnScreen(locationArray)
        setOnScreenBounds(
            locationArray[0],
            locationArray[1],
            view.width,
            view.height,
        )
        // Window bounds get the same on-screen position and size as onScreenBounds.
        setWindowBounds(
            locationArray[0],
            locationArray[1],
            view.width,
            view.height,
        )
    }

    fun setScreenSize(
        width: Int,
        height: Int,
    ) {
        screenSize.setSize(width, height)
    }

    fun setWindowBounds(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
    ) {
        windowBounds.setBounds(x, y, width, height)
    }

    fun setRootViewSize(
        width: Int,
        height: Int,
    ) {
        rootViewSize.setSize(width, height)
    }

    fun setOnScreenBounds(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
    ) {
        onScreenBounds.setBounds(x, y, width, height)
    }
}
