// Stand-in for androidx emoji2's EmojiCompat config: holds the metadata loader.
package emoji;

public class FontConfig {
    public final Object loader;

    public FontConfig(MetadataLoader loader) {
        this.loader = loader;
    }
}
