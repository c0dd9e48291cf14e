/*
 * Supplies the serializer by returning the codec stored in AddContinuation.INSTANCE.
 */
package app.continuation;

import org.jetbrains.annotations.NotNull;

import app.serialization.Codec;

public final class SerializerCompanion {
    
    @NotNull
    public final Codec serializer() {
      return AddContinuation.INSTANCE;
    }
}
