package injection;

/**
 * Base annotation marker used for keys that don't need any qualifier beyond the type.
 *
 * @see ComponentKey#of(Class) The corresponding ComponentKey that uses this marker
 */
public @interface QualifierMarker {}
