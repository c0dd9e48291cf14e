/*
 * A single callback that takes an untyped result; each receiver casts data to the type it expects.
 */
package app.listener;

/**
 * Receives the result of a load or task; the type of data depends on the caller.
 */
public interface ResultListener {

    void onResult(Object data);
}
