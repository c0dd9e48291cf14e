/*
 * Not final, so subclasses can carry more than the name set at construction.
 */
package apiclient;

/** Names one API that a client connects to. */
public class ApiSpec {
    public final String name;

    public ApiSpec(String name) {
        this.name = name;
    }
}
