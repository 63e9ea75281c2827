/*
 * Serializer holder: serializer() returns ThumbnailSerializer.INSTANCE, the KSerializer for
 * OutstreamSettingsSurrogate values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ThumbnailSerializers {
    @NotNull
    public final KSerializer<OutstreamSettingsSurrogate> serializer() {
        return ThumbnailSerializer.INSTANCE;
    }
}
