package taskexec;

/** Runs the background work of the work scheduler. */
public interface TaskRunner {
}
