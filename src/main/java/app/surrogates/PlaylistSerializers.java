/*
 * Serializer holder: serializer() returns PlaylistSerializer.INSTANCE, the KSerializer for
 * ElementsPlayerConfig values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PlaylistSerializers {
    @NotNull
    public final KSerializer<ElementsPlayerConfig> serializer() {
        return PlaylistSerializer.INSTANCE;
    }
}
