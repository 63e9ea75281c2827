/*
 * Serializable payload of an id, width and height, with type() reporting the id; its fields match
 * the init payload's, so only class and serial name differ.
 */
package ima.external.payloads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quadator.connatixplayersdk.internal.imasdk.models.IMAExternalResizeAdPayload")
data class IMAExternalResizeAdPayload(
    val id: String,
    val width: Int,
    val height: Int
): ImaExternalPayload {

    override fun type(): String = id

    companion object
}
