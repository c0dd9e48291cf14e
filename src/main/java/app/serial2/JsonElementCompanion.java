/*
 * Returns the shared GenerateId codec, the same one named on JsonElement's annotation.
 */
package app.serial2;

import app.serialization.Codec;
import org.jetbrains.annotations.NotNull;

public final class JsonElementCompanion
{
  @NotNull
  public final Codec serializer()
  {
    return GenerateId.INSTANCE;
  }
}
