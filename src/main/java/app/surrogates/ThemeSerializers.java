/*
 * Serializer holder: serializer() returns AdBreakSurrogateSerializer.INSTANCE, the KSerializer for
 * AdBreakSurrogate values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ThemeSerializers {
    @NotNull
    public final KSerializer<AdBreakSurrogate> serializer() {
        return AdBreakSurrogateSerializer.INSTANCE;
    }
}
