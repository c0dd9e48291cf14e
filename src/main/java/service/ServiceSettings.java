package service;

/** Settings a service client is built with. */
public final class ServiceSettings {
}
