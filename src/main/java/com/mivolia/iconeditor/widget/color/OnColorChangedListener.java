/*
 * Callback with the colour a LineColorPicker has just selected.
 */
package com.mivolia.iconeditor.widget.color;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
