/*
 * Three states in declared order, with ordinals 0 to 2: Loaded, Shown, Expired.
 */
package ads.core

/** State of a cached ad. */
enum class AdStatus {
    Loaded,
    Shown,
    Expired,
}
