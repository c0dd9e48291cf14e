package app.signature;

/**
 * Describes something callable through its name, descriptor string and parameter values.
 */
public interface Invocable {
    String getName();
    String getDescriptor();
    Object[] getParameters();
}
