/*
 * Only one position is defined: that of the first instance in a load.
 */
package ads.core;

/** Where an ad instance stands among the instances of one load. */
public enum InstancePosition {
    FIRST_INSTANCE
}
