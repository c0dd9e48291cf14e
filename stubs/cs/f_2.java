// Stand-in for kotlinx.serialization's polymorphic serializer as the bundled code holds it: base class a, annotations b.
package cs;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.KClass;

public final class f_2 {
    public final KClass<?> a;
    public List<Annotation> b = Collections.emptyList();

    public f_2(KClass<?> a) {
        this.a = a;
    }
}
