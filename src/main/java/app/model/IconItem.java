/*
 * Identifies an icon by its path alone; equality and hashing both use the path, so hash-based sets
 * keep one item per path.
 */
package app.model;

/**
 * One icon of a pack or of my works, by its asset or file path.
 */
public final class IconItem {

    public final String path;

    public IconItem(String path) {
        this.path = path;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IconItem && path != null && path.equals(((IconItem) other).path);
    }

    @Override
    public final int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
