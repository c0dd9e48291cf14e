/*
 * sniff reads a DefaultExtractorInput and may throw IOException; init takes the output.
 */
package extractor;

import java.io.IOException;

/** Reads one container format. */
public interface Extractor {
    boolean sniff(DefaultExtractorInput input) throws IOException;

    void init(ExtractorOutput output);
}
