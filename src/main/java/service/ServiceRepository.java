package service;

/** Repository of service state. */
public final class ServiceRepository {
}
