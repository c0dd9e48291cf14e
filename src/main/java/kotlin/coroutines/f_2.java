package kotlin.coroutines;

/** Marker of objects that serve as a coroutine context key. */
public interface f_2 {
}
