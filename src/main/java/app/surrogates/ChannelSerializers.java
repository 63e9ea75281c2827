/*
 * Serializer holder: serializer() returns AdPodTargetingSurrogateSerializer.INSTANCE, the
 * KSerializer for AdPodTargetingSurrogate values.
 */
package app.surrogates;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChannelSerializers {
    @NotNull
    public final KSerializer<AdPodTargetingSurrogate> serializer() {
        return AdPodTargetingSurrogateSerializer.INSTANCE;
    }
}
