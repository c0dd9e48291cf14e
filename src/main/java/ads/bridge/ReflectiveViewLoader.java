/*
 * On release, reads a collection of Views from a static holder object by reflection and posts a
 * ViewListTask with a copy of it to the main thread. The holder class, its instance (from a static
 * no-argument getter) and the field are cached in static fields of ListenerAccessor, so later
 * calls skip those lookups. A task is posted even when the reflection fails; its list is then
 * empty.
 */
package ads.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectiveViewLoader implements Releasable {

    public final ViewRegistry listener;

    public ReflectiveViewLoader(ViewRegistry interceptor) {
        this.listener = interceptor;
    }

    @Override
    public final void release() {
        ArrayList list;
        try {
            // Class and instance are looked up again whenever either cache is empty.
            if (ListenerAccessor.holderClass == null || ListenerAccessor.holderInstance == null) {
                String k1 = StringFog.decrypt("", "");
                Class clazz = Class.forName(k1);
                ListenerAccessor.holderClass = clazz;
                String getterName = ListenerAccessor.getterName;
                Method method = clazz.getMethod(getterName);
                // invoke(null) requires the getter to be static.
                ListenerAccessor.holderInstance = method.invoke(null);
            }
            Class holder = ListenerAccessor.holderClass;
            Object instance = ListenerAccessor.holderInstance;
            String fieldName = ListenerAccessor.fieldName;

            // The Field is cached after its first lookup, and setAccessible allows reading it even
            // when it is not public.
            if (ListenerAccessor.listField == null) {
                Field f = holder.getDeclaredField(fieldName);
                ListenerAccessor.listField = f;
                f.setAccessible(true);
            }
            Object value = ListenerAccessor.listField.get(instance);

            // The field may hold a List or a View array, and both are copied into a new ArrayList,
            // so later additions or removals in the source do not reach the task; any other value
            // yields an empty list.
            if (value instanceof List) {
                List currentList = (List) value;
                list = new ArrayList(currentList);
            } else if (value instanceof View[]) {
                View[] currentViews = (View[]) value;
                List asList = Arrays.asList(currentViews);
                list = new ArrayList(asList);
            } else {
                list = new ArrayList();
            }
        } catch (Throwable t) {
            AdLogger.error(ListenerAccessor.TAG, StringFog.decrypt("", "") + t.getLocalizedMessage());
            list = new ArrayList();
        }
        MainThreadPoster.post(new ViewListTask(this, list));
    }
}
