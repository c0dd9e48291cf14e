package services;

import ads.core.ServiceLocator;

public interface ServiceLocatorOwner {
    ServiceLocator getServiceLocator();
}
