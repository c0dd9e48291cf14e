package viewmodel;

/** Key of a value in a view model's creation extras. */
public interface ExtrasKey {
}
