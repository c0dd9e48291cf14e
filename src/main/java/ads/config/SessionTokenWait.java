/*
 * Ordinals follow the declared order, from 0 for STORED up to 3 for DEADLINE.
 */
package ads.config;

/**
 * Why the wait for a session token ended: a token was already stored, it arrived during the wait,
 * initialization finished without one, or the deadline passed.
 */
public enum SessionTokenWait {
    STORED,
    ARRIVED,
    INIT_FINISHED,
    DEADLINE
}
