/*
 * Returns the singleton ImaExternalAdErrorPayloadSerializer.INSTANCE as the serializer for
 * IMAExternalAdErrorPayload.
 */
package ima.external.payloads;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AdClickPayloadCompanion {
    @NotNull
    public final KSerializer<IMAExternalAdErrorPayload> serializer() {
        return ImaExternalAdErrorPayloadSerializer.INSTANCE;
    }
}
