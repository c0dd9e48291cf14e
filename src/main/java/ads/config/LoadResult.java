/*
 * Abstract base with no members that Success extends as a singleton result.
 */
package ads.config;

public abstract class LoadResult {
}
