/*
 * Gives access to a DefaultServiceLocator, and ServiceLookup reaches the registry through it.
 */
package services;

public interface ServiceLocatorOwner {
    DefaultServiceLocator getServiceLocator();
}
