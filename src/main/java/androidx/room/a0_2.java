package androidx.room;

/** A lookup's state: its remaining skip count (c) and its filter (d). */
public final class a0_2 {
    public final int kind;
    public int c;
    public Object d;

    public a0_2(int kind, char marker) {
        this.kind = kind;
    }
}
