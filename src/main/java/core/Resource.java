package core;

/** Something that holds a system resource until it is closed or released. */
public interface Resource {
}
