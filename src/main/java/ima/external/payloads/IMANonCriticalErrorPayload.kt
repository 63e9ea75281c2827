/*
 * Pairs an event string with an error string, encoded by its own serializer.
 */
package ima.external.payloads

import kotlinx.serialization.Serializable

@Serializable(with = ImaNonCriticalErrorPayloadSerializer::class)
data class IMANonCriticalErrorPayload(
   val event: String,
   val error: String,
) {
   companion object
}
