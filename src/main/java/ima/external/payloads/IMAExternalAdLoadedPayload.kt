/*
 * Serializable payload carrying a loaded ad's id, creative id, skip offset, duration, media size
 * and two URLs, used as an ImaExternalPayload.
 */
package ima.external.payloads

import kotlinx.serialization.Serializable

@Serializable
data class IMAExternalAdLoadedPayload(
    val id: String,
    val creativeId: String,
    val skipOffset: Double,
    val clickThroughUrl: String,
    val mediaUrl: String,
    val adDuration: Double,
    val mediaWidth: Int,
    val mediaHeight: Int
): ImaExternalPayload {
    /**
     * For callers without URLs, this constructor fills clickThroughUrl and mediaUrl with empty
     * strings.
     */
    constructor(id: String,
        creativeId: String,
        skipOffset: Double,
        adDuration: Double,
        mediaWidth: Int,
        mediaHeight: Int): this(id, creativeId, skipOffset, "", "", adDuration, mediaWidth, mediaHeight)

    /**
     * The id doubles as the type string.
     */
    override fun type(): String = id

    companion object
}
