/*
 * Carries an id and a Float time using the plugin's default serializer; type() returns the id.
 */
package ima.external.payloads

import kotlinx.serialization.Serializable

@Serializable
class ImaAdTimePayload (
   val id: String,
   val time: Float
): ImaExternalPayload {
   override fun type(): String = id

   companion object
}
