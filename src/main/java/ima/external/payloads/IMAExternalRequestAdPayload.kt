/*
 * Serializable payload pairing an id with a URL, stored under a fixed serial name, with type()
 * reporting the id.
 */
package ima.external.payloads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quadator.connatixplayersdk.internal.imasdk.models.IMAExternalRequestAdPayload")
data class IMAExternalRequestAdPayload(
    val id: String,
    val url: String
): ImaExternalPayload {

    override fun type(): String = id

    companion object
}
