/*
 * The two kinds of loaded instances a format may cap: static and dynamic.
 */
package ads.core;

/**
 * Kinds of loaded instances whose count a format may limit.
 */
public enum InstanceLimitType {
    STATIC,
    DYNAMIC
}
