/*
 * invoke gets each listener as an Object, so every implementation casts it to the type it expects.
 */
package w1;

/**
 * One event, told to each player listener in turn.
 */
public interface f_2 {

    void invoke(Object listener);
}
