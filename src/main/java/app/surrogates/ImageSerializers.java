/*
 * Serializer holder: serializer() returns AdvertisingSurrogateSerializer.INSTANCE, the KSerializer
 * for AdvertisingSurrogate values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageSerializers {
    @NotNull
    public final KSerializer<AdvertisingSurrogate> serializer() {
        return AdvertisingSurrogateSerializer.INSTANCE;
    }
}
