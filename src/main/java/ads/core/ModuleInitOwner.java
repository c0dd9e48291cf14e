/*
 * Names which module's shared preferences are meant, with NONE for no module.
 */
package ads.core;

/**
 * The SDK module whose shared preferences are meant.
 */
public enum ModuleInitOwner {
    NONE,
    IRON_SOURCE,
    UNITY_ADS,
    AD_MOB
}
