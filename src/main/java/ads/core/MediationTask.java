package ads.core;

/** A task that a MediationUtils handler is given to handle. */
public interface MediationTask {
}
