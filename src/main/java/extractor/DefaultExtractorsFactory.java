/*
 * addFileTypeExtractors leaves the list unchanged for every file type; DEFAULT_EXTRACTOR_ORDER is
 * a fixed sequence of sixteen ids.
 */
package extractor;

import java.util.List;

/** Gives the extractors for a file type; no container extractor is bundled here. */
public final class DefaultExtractorsFactory {
    public static final int[] DEFAULT_EXTRACTOR_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};

    public void addFileTypeExtractors(List<Extractor> list, int fileType) {
    }
}
