/*
 * A bare public Runnable field with no logic of its own.
 */
package androidx.activity;

/** Holds the pending fully-drawn report, which runs once on the next frame and is then cleared. */
public final class o_2 {
    public Runnable c;
}
