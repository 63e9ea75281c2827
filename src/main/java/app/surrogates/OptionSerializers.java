/*
 * Serializer holder: serializer() returns PlayspaceCustomizationSurrogateSerializer.INSTANCE, the
 * KSerializer for PlayspaceCustomizationSurrogate values, unchanged.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OptionSerializers {
    @NotNull
    public final KSerializer<PlayspaceCustomizationSurrogate> serializer() {
        return PlayspaceCustomizationSurrogateSerializer.INSTANCE;
    }
}
