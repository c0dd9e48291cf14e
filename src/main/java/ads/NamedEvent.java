/*
 * Base for events identified only by a name string fixed at construction.
 */
package ads;

public abstract class NamedEvent {
    public final String name;

    public NamedEvent(String name) {
        this.name = name;
    }
}
