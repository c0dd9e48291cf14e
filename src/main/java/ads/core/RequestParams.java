/*
 * Carries the parameters of one request: a fixed identity and flags, mutable status fields, and a
 * growing list of entries.
 */
package ads.core;

import android.text.TextUtils;

import java.util.ArrayList;

public final class RequestParams
{
    public final String name;
    public final String label;
    public final ArrayList entries;
    public final boolean enabled;
    public final boolean persistent;
    public final int weight;
    public int status;
    public long timestamp;
    public boolean active;

    /**
     * By default the name and label are empty, both flags are off and the weight is 1.
     */
    public RequestParams()
    {
        name = "";
        label = "";
        entries = new ArrayList();
        enabled = false;
        persistent = false;
        weight = 1;
    }

    public final void addEntry(String s)
    {
        // Null and empty strings are dropped, so entries holds only non-empty values.
        if(!TextUtils.isEmpty(s))
        {
            entries.add(s);
        }
    }

    /**
     * Only name, label, status, timestamp, enabled, persistent, weight and active are kept, and
     * entries always starts empty.
     */
    public RequestParams(String name, String label, int status, int position, long timestamp, long startTime, long endTime,
            boolean enabled, boolean persistent, int weight, boolean cached, boolean active, boolean shown)
    {
        this.name = name;
        this.label = label;
        this.status = status;
        this.timestamp = timestamp;
        entries = new ArrayList();
        this.enabled = enabled;
        this.persistent = persistent;
        this.weight = weight;
        this.active = active;
    }

}
