package engine;

/** A job of the image engine that loads one resource. */
public interface EngineJob {
}
