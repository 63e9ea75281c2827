/*
 * Returns the singleton ImaNonCriticalErrorPayloadSerializer.INSTANCE as the serializer for
 * IMANonCriticalErrorPayload.
 */
package ima.external.payloads;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AdPodPayloadCompanion {
    @NotNull
    public final KSerializer<IMANonCriticalErrorPayload> serializer() {
        return ImaNonCriticalErrorPayloadSerializer.INSTANCE;
    }
}
