/*
 * Serializer holder: serializer() returns AdSlotSerializer.INSTANCE, the KSerializer for
 * PlayspacePlayerConfigSurrogate values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AdSlotSerializers {
    @NotNull
    public final KSerializer<PlayspacePlayerConfigSurrogate> serializer() {
        return AdSlotSerializer.INSTANCE;
    }
}
