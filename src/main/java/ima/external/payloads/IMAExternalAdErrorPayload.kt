/*
 * Carries an ad error's id, numeric code and an optional non-critical error, encoded by its own
 * serializer; type() returns the id.
 */
package ima.external.payloads

import kotlinx.serialization.Serializable

@Serializable(with = ImaExternalAdErrorPayloadSerializer::class)
data class IMAExternalAdErrorPayload(
   val id:String,
   val errorCode: Int,
   val nonCriticalError: IMANonCriticalErrorPayload?
): ImaExternalPayload {
   constructor(id: String, errorCode: Int): this(id, errorCode, null)
   override fun type(): String = id

   companion object
}
