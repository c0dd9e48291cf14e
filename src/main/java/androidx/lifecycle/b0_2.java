package androidx.lifecycle;

/** Something with a lifecycle (a service or a screen). */
public interface b0_2 {
}
