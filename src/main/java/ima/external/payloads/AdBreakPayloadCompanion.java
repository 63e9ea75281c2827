/*
 * Returns CompletePayload.INSTANCE as the serializer for ImaAdTimePayload.
 */
package ima.external.payloads;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AdBreakPayloadCompanion {
    @NotNull
    public final KSerializer<ImaAdTimePayload> serializer() {
        return CompletePayload.INSTANCE;
    }
}
