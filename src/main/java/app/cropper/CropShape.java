package app.cropper;

/**
 * Possible cropping area shape.
 *
 */
public enum CropShape {
  /**
   * Declaration order fixes each constant's ordinal value.
   */
  RECTANGLE,
  OVAL,
  SQUARE,
  CIRCLE,
  ROUND_SQUARE
}
