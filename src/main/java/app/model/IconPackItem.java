/*
 * Describes one icon pack and classifies it by its type number; equality and hashing go by id.
 */
package app.model;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * An icon pack. type: 1 remote, 2 built-in, 3 third-party app, 4 built-in imported, 5 third-party
 * imported, 6 the favourite tab that leads the pick screen. ResService moves 2/3 to 4/5 on import.
 */
public final class IconPackItem {

    public String id;
    public String name;
    public Drawable icon;
    public String path;
    public boolean needImport;
    public int type;

    public IconPackItem() {
    }

    // Kind 0 is the favourite tab.
    public IconPackItem(int kind) {
        // Kind 0 becomes type 6; any other kind, such as 3, is stored unchanged.
        this.type = kind == 0 ? 6 : kind;
    }

    public IconPackItem(String id, String name, Drawable icon, String path, boolean needImport) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.path = path;
        this.needImport = needImport;
        // This constructor always makes a built-in pack, type 2.
        this.type = 2;
    }

    public final boolean isBuiltIn() {
        return type == 2 || type == 4;
    }

    public final boolean isThirdParty() {
        return type == 3 || type == 5;
    }

    public final boolean isInstalled() {
        // True only for the imported types, 4 and 5.
        return type == 4 || type == 5;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two items with the same non-null id are equal; an item with a null id is equal only to
        // the very same object.
        return other instanceof IconPackItem && id != null && id.equals(((IconPackItem) other).id);
    }

    @Override
    public final int hashCode() {
        // Without an id the hash is the identity hash, which matches equality by identity.
        return id == null ? System.identityHashCode(this) : Objects.hashCode(id);
    }
}
