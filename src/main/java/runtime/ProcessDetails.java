/*
 * Immutable pair filled in by whoever constructs it; nothing here looks up the name or computes
 * the flag.
 */
package runtime;

/**
 * The name of this process and whether it is the app's default process (named after the package).
 */
public final class ProcessDetails {
    public final String processName;
    public final boolean isDefaultProcess;

    public ProcessDetails(String processName, boolean isDefaultProcess) {
        this.processName = processName;
        this.isDefaultProcess = isDefaultProcess;
    }
}
