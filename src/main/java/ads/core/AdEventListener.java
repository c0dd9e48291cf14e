/*
 * Listener contract with two callbacks taking no arguments, one for close and one for completion.
 */
package ads.core;

public interface AdEventListener {
    void onClose();

    void onComplete();
}
