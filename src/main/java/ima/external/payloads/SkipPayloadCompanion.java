/*
 * Returns the serializer for IMAExternalGenericPayload by delegating to that class's
 * Companion.serializer().
 */
package ima.external.payloads;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SkipPayloadCompanion {
    @NotNull
    public final KSerializer<IMAExternalGenericPayload> serializer() {
        return IMAExternalGenericPayload.Companion.serializer();
    }
}
