// Stand-in for kotlinx.serialization's obfuscated internal t1_2: a serializer whose descriptor lists the named elements it holds.
package kotlinx.serialization.internal;

import java.util.Collections;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class t1_2 {
    private final String[] names;
    private final KSerializer<?>[] serializers;

    public t1_2(String[] names, KSerializer<?>[] serializers) {
        this.names = names;
        this.serializers = serializers;
    }

    public static Unit a(t1_2 serializer, ClassSerialDescriptorBuilder builder) {
        for (int i = 0; i < serializer.names.length; i++) {
            builder.element(serializer.names[i], serializer.serializers[i].getDescriptor(), Collections.emptyList(), false);
        }
        return Unit.INSTANCE;
    }
}
