package fn;

/**
 * Container a component factory gets its dependencies from.
 */
public interface e_2 {
}
