/*
 * One static helper that calls a reflected method and catches every Exception, including one
 * thrown inside the called method. A void method also returns null, so null does not tell success
 * from failure.
 */
package billing;

import java.lang.reflect.Method;

/**
 * Calls a method found by reflection; null when the class, method or call fails.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Object invoke(Class<?> owner, Method method, Object receiver, Object... args) {
        if (owner == null || method == null) {
            return null;
        }
        try {
            return method.invoke(receiver, args);
        } catch (Exception e) {
            return null;
        }
    }
}
