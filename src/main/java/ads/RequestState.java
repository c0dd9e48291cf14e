/*
 * Immutable holder of the name that a native bridge call is dispatched by.
 */
package ads;

/** A javascript method of the web view's native bridge, by name. */
public class RequestState {
    public final String functionName;

    public RequestState(String functionName) {
        this.functionName = functionName;
    }
}
