/*
 * Creates an SDK object by reflection. It loads a class by name, finds a method that matches the
 * given Context through ReflectUtils.findMethod, and invokes that method statically with the
 * Context.
 */
package ads.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public abstract class ReflectionLoader {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0x00;
        StringFog.decrypt("", "");
    }

    public static Object instantiateSdk(Context ctx) {
        Object obj = null;
        try {
            String TAG = StringFog.decrypt("", "");
            String utilsTag = ReflectUtils.TAG;
            Class cls = null;
            // Any failure to load the class is swallowed, and cls stays null.
            try {
                cls = Class.forName(TAG);
            } catch (Throwable ignored) {
                cls = null;
            }
            String TAG2 = StringFog.decrypt("", "");
            Object[] array = new Object[]{ctx};
            Method method = ReflectUtils.findMethod(cls, TAG2, Arrays.asList(array));
            Object[] args = new Object[]{ctx};
            // A null receiver requires a static method; access and invocation failures return
            // null, while any other exception propagates to the caller.
            return method.invoke(null, args);
        } catch (IllegalAccessException ignored2) {
            return obj;
        } catch (InvocationTargetException ignored3) {
            return obj;
        }
    }
}
