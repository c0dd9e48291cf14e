/*
 * Represents the null primitive as one shared INSTANCE whose isNull always reports true and whose
 * serializer returns EditorActionListener's instance.
 */
package app.serial2;

import app.serialization.Codec;
import app.serialization.SerializeWith;
import org.jetbrains.annotations.NotNull;

@SerializeWith(with = EditorActionListener.class)
public final class JsonNull extends JsonPrimitive {

    @NotNull
    public static final JsonNull INSTANCE = new JsonNull();

    @Override
    public final boolean isNull() {
        return true;
    }

    @Override
    public final String getContent() {
        // The content is the text null, so the toString inherited from JsonPrimitive prints null
        // as well.
        return "null";
    }

    @NotNull
    public final Codec serializer() {
        return EditorActionListener.INSTANCE;
    }
}
