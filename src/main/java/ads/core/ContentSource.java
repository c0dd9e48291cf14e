/*
 * value gives the source as a string for the download.
 */
package ads.core;

/**
 * Where a download takes its content from.
 */
public interface ContentSource {
    String value();
}
