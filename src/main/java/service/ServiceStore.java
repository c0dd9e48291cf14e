package service;

/** Storage a service client keeps its state in. */
public final class ServiceStore {
}
