package caching;

/** Owns the caches of a component. */
public interface CacheHost {
}
