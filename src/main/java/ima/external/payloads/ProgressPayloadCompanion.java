/*
 * Returns the serializer for IMAExternalRequestAdPayload by delegating to that class's own
 * Companion.serializer().
 */
package ima.external.payloads;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProgressPayloadCompanion {
    @NotNull
    public final KSerializer<IMAExternalRequestAdPayload> serializer() {
        return IMAExternalRequestAdPayload.Companion.serializer();
    }
}
