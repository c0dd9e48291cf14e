/*
 * An immutable description: name, provided interfaces, dependencies, two int codes for
 * instantiation and type, the factory and the event classes it publishes. The three sets are kept
 * as given, so later changes by the caller show through.
 */
package registry;

import java.util.Set;

/** A component a registrar provides: what it provides, what it needs and its factory. */
public final class ComponentSpec {
    public final String name;
    public final Set<Object> providedInterfaces;
    public final Set<Object> dependencies;
    public final int instantiation;
    public final int type;
    public final Object factory;
    public final Set<Class<?>> publishedEvents;

    public ComponentSpec(String name, Set<Object> providedInterfaces, Set<Object> dependencies, int instantiation,
            int type, Object factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
