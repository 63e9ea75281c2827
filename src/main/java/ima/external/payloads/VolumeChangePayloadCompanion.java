/*
 * Returns the singleton ImaExternalAdLoadedPayloadSerializer.INSTANCE as the serializer for
 * IMAExternalAdLoadedPayload.
 */
package ima.external.payloads;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VolumeChangePayloadCompanion {
    @NotNull
    public final KSerializer<IMAExternalAdLoadedPayload> serializer() {
        return ImaExternalAdLoadedPayloadSerializer.INSTANCE;
    }
}
