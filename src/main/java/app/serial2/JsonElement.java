/*
 * Serves as the abstract base for element types, which are serialized through GenerateId, and its
 * static Companion returns that same codec.
 */
package app.serial2;

import app.serialization.SerializeWith;
import org.jetbrains.annotations.NotNull;

@SerializeWith(with = GenerateId.class)
public abstract class JsonElement {

    @NotNull
    public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
