/*
 * Single-method supplier that returns a token string on each invoke call.
 */
package app.lifecycle2;

public interface GetLimitedSessionToken {
    String invoke();
}
