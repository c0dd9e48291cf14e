package extractor;

/** The input an extractor reads from. */
public interface ExtractorInput {
}
