/*
 * Serializable payload pairing an id with a width and height, stored under a fixed serial name
 * instead of its qualified class name.
 */
package ima.external.payloads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quadator.connatixplayersdk.internal.imasdk.models.IMAExternalInitAdPayload")
data class IMAExternalInitAdPayload(
    val id: String,
    val width: Int,
    val height: Int
): ImaExternalPayload {

    /**
     * The id doubles as the type string.
     */
    override fun type(): String = id

    companion object
}
