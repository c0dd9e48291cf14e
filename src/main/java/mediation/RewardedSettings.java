/*
 * Mutable rewarded video settings: an enabled flag, a timer setting and a load timeout.
 */
package mediation;

/** The rewarded video settings of the mediation config. */
public class RewardedSettings {
    public boolean enabled;
    public int timerSetting;
    public int loadTimeoutSeconds;
}
