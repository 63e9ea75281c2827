/*
 * Returns the serializer for IMAExternalInitAdPayload by delegating to that class's
 * Companion.serializer().
 */
package ima.external.payloads;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResizePayloadCompanion {
    @NotNull
    public final KSerializer<IMAExternalInitAdPayload> serializer() {
        return IMAExternalInitAdPayload.Companion.serializer();
    }
}
