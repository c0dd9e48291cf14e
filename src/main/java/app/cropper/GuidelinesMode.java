package app.cropper;

/**
 * Set visibility mode for cropping guidelines.
 *
 */
public enum GuidelinesMode {
  /** Never show */
  OFF,
  /** Show only when touching/resizing the window */
  ON_TOUCH,
  /** Always show */
  ON
}
