package engine;

/** A resource that the image engine loaded. */
public interface EngineResource {
}
