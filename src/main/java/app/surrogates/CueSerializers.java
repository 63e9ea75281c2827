/*
 * Serializer holder: serializer() returns LineItemSurrogateSerializer.INSTANCE, the KSerializer
 * for LineItemSurrogate values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CueSerializers {
    @NotNull
    public final KSerializer<LineItemSurrogate> serializer() {
        return LineItemSurrogateSerializer.INSTANCE;
    }
}
