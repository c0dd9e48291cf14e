/*
 * The map's key and value types are left open to implementers.
 */
package app.util;

import java.util.Map;

/**
 * Names the services a component offers, each mapped to the object that creates it.
 */
public interface ServiceFactorySource {

    Map<?, ?> getServiceFactories();
}
