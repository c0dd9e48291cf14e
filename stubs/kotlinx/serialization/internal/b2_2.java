// Stand-in for kotlinx.serialization's obfuscated internal b2_2: a descriptor whose elements print as "name: serialName".
package kotlinx.serialization.internal;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class b2_2 {
    private final SerialDescriptor descriptor;

    public b2_2(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public static String a(b2_2 owner, int index) {
        return owner.descriptor.getElementName(index) + ": " + owner.descriptor.getElementDescriptor(index).getSerialName();
    }
}
