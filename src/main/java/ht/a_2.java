/*
 * Wraps an InvocationHandler in a dynamic proxy that implements one interface, loaded through this
 * class's loader. A null handler yields null.
 */
package ht;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Casts an invocation handler to a boundary interface (BoundaryInterfaceReflectionUtil). */
public final class a_2 {
    private a_2() {
    }

    public static Object a(Class<?> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(a_2.class.getClassLoader(), new Class<?>[] {clazz}, handler);
    }
}
