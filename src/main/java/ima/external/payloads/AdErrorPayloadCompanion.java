/*
 * Returns the singleton ImaExternalAdImpressionPayloadSerializer.INSTANCE as the serializer for
 * IMAExternalAdImpressionPayload.
 */
package ima.external.payloads;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AdErrorPayloadCompanion {
    @NotNull
    public final KSerializer<IMAExternalAdImpressionPayload> serializer() {
        return ImaExternalAdImpressionPayloadSerializer.INSTANCE;
    }
}
