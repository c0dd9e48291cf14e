/*
 * One method builds and returns an object from the DependencyContainer it is given.
 */
package factory;

import components.DependencyContainer;

/** Makes a component's instance from the container it is registered in. */
public interface ComponentFactory {
    Object createDeviceInfo(DependencyContainer container);
}
