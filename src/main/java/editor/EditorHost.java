package editor;

import com.mivolia.iconeditor.widget.IconEditor;

/**
 * Owns an icon editor that finished work is shown in.
 */
public class EditorHost {
    public final IconEditor editor;

    public EditorHost(IconEditor editor) {
        this.editor = editor;
    }
}
