package ads.core

/** Screen position of a click, in pixels. */
data class ScreenCoordinates(val screenX: Int, val screenY: Int)
