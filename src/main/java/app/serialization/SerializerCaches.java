/*
 * Builds four shared serializer caches once, at class load, with the kotlinx.serialization caching
 * helpers. Two plain caches use l_2 factories with codes 24 and 25. Two parametrized caches use
 * ParametrizedSerializerFactory with codes 0 and 1.
 */
package app.serialization;

import kotlinx.serialization.internal.CachingKt;
import kotlinx.serialization.internal.ParametrizedSerialCache;
import kotlinx.serialization.internal.SerialCache;

public abstract class SerializerCaches {
    public static final SerialCache objectCache = CachingKt.createCache(new com.appsflyer.internal.l_2(24));
    public static final SerialCache classCache = CachingKt.createCache(new com.appsflyer.internal.l_2(25));
    public static final ParametrizedSerialCache parametrizedCache = CachingKt.createParametrizedCache(new ParametrizedSerializerFactory(0));
    public static final ParametrizedSerialCache parametrizedNullableCache = CachingKt.createParametrizedCache(new ParametrizedSerializerFactory(1));
}
