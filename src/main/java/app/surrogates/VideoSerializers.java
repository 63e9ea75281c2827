/*
 * Serializer holder: serializer() returns ExternalSourceSurrogateSerializer.INSTANCE, the
 * KSerializer for ExternalSourceSurrogate values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VideoSerializers {
    @NotNull
    public final KSerializer<ExternalSourceSurrogate> serializer() {
        return ExternalSourceSurrogateSerializer.INSTANCE;
    }
}
