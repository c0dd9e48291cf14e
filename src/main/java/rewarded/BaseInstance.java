/*
 * The enabled flag is public, false until setEnabled runs, and inherited by every subclass.
 */
package rewarded;

/** A mediation instance that can be switched on or off. */
public abstract class BaseInstance {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
