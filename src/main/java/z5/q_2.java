package z5;

/**
 * Image loader model loader: turns a model (here a resource id) into data to decode.
 */
public interface q_2 {
}
