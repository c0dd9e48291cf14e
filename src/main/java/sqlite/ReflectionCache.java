/*
 * Kotlin's default lazy is synchronized, so the lookup runs once even when several threads read it
 * first at the same time; if the lookup throws, the next read retries.
 */
package sqlite;

import java.lang.reflect.Method;

import app.background.IndexedFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Framework database methods found by reflection once: the thread session getter, whose return
 * type holds beginTransaction.
 */
public final class ReflectionCache {
    public static final Lazy<Method> beginTransactionMethod = LazyKt.lazy(() -> (Method) new IndexedFactory(2).invoke());

    private ReflectionCache() {
    }
}
