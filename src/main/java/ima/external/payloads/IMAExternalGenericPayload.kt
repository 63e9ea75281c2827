/*
 * Serializable payload holding only an id, which type() also returns, stored under a fixed serial
 * name instead of its qualified class name.
 */
package ima.external.payloads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quadator.connatixplayersdk.internal.imasdk.models.IMAExternalGenericPayload")
data class IMAExternalGenericPayload(
    val id: String
): ImaExternalPayload {

    override fun type(): String = id

    companion object
}
