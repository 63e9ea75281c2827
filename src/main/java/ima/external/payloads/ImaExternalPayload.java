/*
 * Payload types that report a type string; Companion supplies the single polymorphic serializer
 * that covers them.
 */
package ima.external.payloads;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public interface ImaExternalPayload {
    @NotNull
    ImaExternalPayloadCompanion Companion = ImaExternalPayloadCompanion.instance;

    String type();
}
