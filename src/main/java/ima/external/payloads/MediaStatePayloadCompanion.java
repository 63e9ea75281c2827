/*
 * Returns the serializer for IMAExternalResizeAdPayload by delegating to that class's own
 * Companion.serializer().
 */
package ima.external.payloads;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MediaStatePayloadCompanion {
    @NotNull
    public final KSerializer<IMAExternalResizeAdPayload> serializer() {
        return IMAExternalResizeAdPayload.Companion.serializer();
    }
}
