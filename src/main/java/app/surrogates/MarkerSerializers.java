/*
 * Serializer holder: serializer() returns AdBreakTargetingSurrogateSerializer.INSTANCE, the
 * KSerializer for AdBreakTargetingSurrogate values, unchanged.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MarkerSerializers {
    @NotNull
    public final KSerializer<AdBreakTargetingSurrogate> serializer() {
        return AdBreakTargetingSurrogateSerializer.INSTANCE;
    }
}
