/*
 * Keeps a component's name, spec and kind together as one immutable value; nothing is created
 * here.
 */
package callbacks;

import registry.ComponentSpec;

/** Wraps the factory of a named component; kind 20 tags its creation with the name. */
public final class TaggedCallback {
    public final int kind;
    public final String name;
    public final ComponentSpec component;

    public TaggedCallback(int kind, String name, ComponentSpec component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }
}
