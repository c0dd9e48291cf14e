package m6;

/**
 * Output that one created track writes to.
 */
public interface Wrapper {
}
