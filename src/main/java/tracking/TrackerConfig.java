/*
 * enabled starts false until a caller sets it, and headers is a raw list whose element type is not
 * fixed here.
 */
package tracking;

import java.util.ArrayList;

/**
 * Where and whether the events tracker sends: endpoint, on/off switch and request headers.
 */
public final class TrackerConfig {

    public final int kind;

    public String endpoint = "";

    public boolean enabled;

    public ArrayList headers = new ArrayList();

    public TrackerConfig(int kind) {
        this.kind = kind;
    }
}
