/*
 * runner is null until one is assigned.
 */
package download;

/**
 * A download and the runner it is on, if any.
 */
public final class DownloadJob {
    public DownloadRunner runner;
}
