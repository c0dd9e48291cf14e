/*
 * Both fields are fixed in the constructor. b is kept by reference, so later edits to that JSON
 * object show through.
 */
package pj;

import org.json.JSONObject;

/** An event by id with its data. */
public class g2_2 {
    public final int a;
    public final JSONObject b;

    public g2_2(int id, JSONObject data) {
        this.a = id;
        this.b = data;
    }
}
