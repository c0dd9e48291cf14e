/*
 * Supplies a Codec through serializer, which returns the shared ListElementSerializer instance.
 */
package app.serial2;

import app.serialization.Codec;
import org.jetbrains.annotations.NotNull;

public final class ListSerializerProvider
{
  @NotNull
  public final Codec serializer()
  {
    return ListElementSerializer.INSTANCE;
  }
}
