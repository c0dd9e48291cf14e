/*
 * One call, getTime, returns a time in milliseconds.
 */
package storage;

/** A time source in milliseconds. */
public interface Clock {
    long getTime();
}
