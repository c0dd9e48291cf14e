package exoplayer;

import extractor.ExtractorOutput;

/** The output of a progressive media period, which the chosen extractor writes to. */
public interface ProgressiveOutput extends ExtractorOutput {
}
