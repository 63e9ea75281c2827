/*
 * Carries an ad impression's id and duration, encoded by its own serializer; type() returns the
 * id.
 */
package ima.external.payloads

import kotlinx.serialization.Serializable

 @Serializable(with = ImaExternalAdImpressionPayloadSerializer::class)
data class IMAExternalAdImpressionPayload(
   val id: String,
   val adDuration: Double,
) : ImaExternalPayload {
   override fun type(): String = id

   companion object
}
