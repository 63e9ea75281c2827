/*
 * Serializer holder: serializer() returns GallerySurrogateSerializer.INSTANCE, the KSerializer for
 * GallerySurrogate values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EventSerializers {
    @NotNull
    public final KSerializer<GallerySurrogate> serializer() {
        return GallerySurrogateSerializer.INSTANCE;
    }
}
