package ads;

/**
 * The parameters a renderer is made for.
 */
public interface AdParams {
}
