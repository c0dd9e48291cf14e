/*
 * Paints a view's padding band in one color, reading the view's current padding on each draw and
 * leaving the content area clear.
 */
package ads.core

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View

class PaddingOverlayDrawable(
    color: Int,
    val view: View
) : Drawable() {
    val paint = Paint().apply { this.color = color }

    /**
     * Top and bottom strips span the full width, while the side strips fill only the space between
     * them, so each corner is painted once. With 100x50 bounds and padding 10, the sides cover x
     * 0–10 and 90–100 over y 10–40.
     */
    override fun draw(canvas: Canvas) {
        val right = bounds.width().toFloat()
        val bottom = bounds.height().toFloat()
        val left = view.paddingLeft.toFloat()
        val top = view.paddingTop.toFloat()
        val innerRight = right - view.paddingRight.toFloat()
        val innerBottom = bottom - view.paddingBottom.toFloat()
        val p = paint
        if (top > 0) canvas.drawRect(0f, 0f, right, top, p)
        if (innerBottom < bottom) canvas.drawRect(0f, innerBottom, right, bottom, p)
        if (left > 0) canvas.drawRect(0f, top, left, innerBottom, p)
        if (innerRight < right) canvas.drawRect(innerRight, top, right, innerBottom, p)
    }

    override fun setAlpha(i: Int) { paint.alpha = i }
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
}
