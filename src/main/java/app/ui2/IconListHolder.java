package app.ui2;

import io.beldato.xiconchanger.widget.XicScrollbarRecyclerView;

import java.util.ArrayList;

/**
 * Holds the state of one icon list; it has no behaviour of its own.
 */
public final class IconListHolder {
    public XicScrollbarRecyclerView recyclerView;
    public ArrayList items;
    public boolean pending;
    public boolean loading;
    public int position;
    public boolean empty;
    // Whether the pack is a built-in one read from the assets rather than from a zip.
    public boolean ownPack;
}
