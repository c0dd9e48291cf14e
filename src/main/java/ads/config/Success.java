/*
 * Single shared LoadResult instance for success, created once at class load.
 */
package ads.config;

public final class Success extends LoadResult {
  public static final Success INSTANCE = new Success();

}
