package app.bridge

import display.DisplayResult

/** The activity was started. */
object LaunchedResult : DisplayResult()
