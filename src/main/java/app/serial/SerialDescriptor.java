package app.serial;

import java.util.List;

/**
 * Describes a serializable type: its name, kind, nullability and inline flag, plus per-element
 * names, indices, optionality, nested descriptors and annotations looked up by index.
 */
public interface SerialDescriptor {
    String getSerialName();
    DescriptorKind getKind();
    boolean isNullable();
    boolean isInline();
    int getElementsCount();
    String getElementName(int index);
    int getElementIndex(String name);
    boolean isElementOptional(int index);
    SerialDescriptor getElementDescriptor(int index);
    List getElementAnnotations(int index);
    List getAnnotations();
}
