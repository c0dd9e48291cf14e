/*
 * Single shared Failure instance; unlike Success, it does not extend LoadResult.
 */
package ads.config;

public final class Failure {
  public static final Failure INSTANCE = new Failure();

}
