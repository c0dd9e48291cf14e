/*
 * Single callback that receives the result of a step as an Object.
 */
package handlers;

/**
 * Takes the result of a step.
 */
public interface ResultHandler {
    void onResult(Object result);
}
