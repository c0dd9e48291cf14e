/*
 * Abstract primitive element whose subclasses supply text content and a null flag, and whose
 * Companion returns the GetInitializationData codec.
 */
package app.serial2;

import app.serialization.SerializeWith;
import org.jetbrains.annotations.NotNull;

@SerializeWith(with = GetInitializationData.class)
public abstract class JsonPrimitive extends JsonElement {

    @NotNull
    public static final PrimarySerializerProvider Companion = new PrimarySerializerProvider();

    public abstract String getContent();

    public abstract boolean isNull();

    /**
     * Because toString returns the content, a subclass sets its printed form through getContent
     * alone.
     */
    @Override
    public String toString() {
        return getContent();
    }
}
