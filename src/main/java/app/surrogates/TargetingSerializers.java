/*
 * Serializer holder: serializer() returns TrackSurrogateSerializer.INSTANCE, the KSerializer for
 * TrackSurrogate values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TargetingSerializers {
    @NotNull
    public final KSerializer<TrackSurrogate> serializer() {
        return TrackSurrogateSerializer.INSTANCE;
    }
}
