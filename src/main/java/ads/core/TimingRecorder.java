/*
 * Both methods take an id and a start time; recordTiming also takes detail text.
 */
package ads.core;

/**
 * Records how long an operation took, given the time it started.
 */
public interface TimingRecorder {
    void recordTiming(int id, long startMillis, String detail);

    void recordDuration(int id, long startMillis);
}
