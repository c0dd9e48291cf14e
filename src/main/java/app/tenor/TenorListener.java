/*
 * Implemented by the code that starts a Tenor request, to receive its result.
 */
package app.tenor;

import app.gif.TenorResponse;

/**
 * Told how a Tenor request ended: a parsed response, or failure.
 */
public interface TenorListener {
    void onSuccess(TenorResponse response);

    void onFailure();
}
