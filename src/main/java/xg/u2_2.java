package xg;

/**
 * A crash report as the reports sender hands it to the transport.
 */
public abstract class u2_2 {
}
