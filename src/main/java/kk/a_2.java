/*
 * Mutable holder of a mediation provider's settings in public fields; getInterstitialSettings
 * returns field e as stored, null until set.
 */
package kk;

import org.json.JSONObject;

/** A mediation provider's settings: names and its settings per ad unit. */
public class a_2 {
    public String a;
    public String b;
    public JSONObject c;
    public JSONObject d;
    public JSONObject e;
    public JSONObject f;
    public JSONObject g;
    public boolean j;
    public String k;
    public String l;

    /** The interstitial settings (e); c holds the application settings. */
    public JSONObject getInterstitialSettings() {
        return e;
    }
}
