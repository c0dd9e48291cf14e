/*
 * An immutable key and value pair; the value is untyped, so a long or a string both fit.
 */
package levelplay;

/**
 * One named value of an analytics event.
 */
public class EventParam {
    public final String key;
    public final Object value;

    public EventParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
