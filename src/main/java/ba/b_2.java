/*
 * A one-method interface; h takes the callback to report to.
 */
package ba;

/** Loads a metadata repository off the caller's thread and reports to the callback. */
public interface b_2 {
    void h(com.facebook.appevents.j_2 callback);
}
