/*
 * Contract for objects that free what they hold when release() is called.
 */
package ads.bridge;

public interface Releasable {
    void release();
}
