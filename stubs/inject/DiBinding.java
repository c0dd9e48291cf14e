// Stand-in for a dependency binding: get gives the bound value.
package inject;

public interface DiBinding {
    Object get();
}
