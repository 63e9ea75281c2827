/*
 * Serializable Playspace config where playerId, customerId and appSettings are required, so input
 * lacking any of them fails to decode; storyId, settings and the five custom parameters default to
 * null.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.AppSettings
import com.quadator.connatixplayersdk.external.models.PlayspaceSettings
import kotlinx.serialization.Serializable

@Serializable
internal data class PlayspacePlayerConfigSurrogate constructor(
    val playerId: String,
    val customerId: String,
    val appSettings: AppSettings,
    val storyId: String? = null,
    val settings: PlayspaceSettings? = null,
    val customParam1: String? = null,
    val customParam2: String? = null,
    val customParam3: String? = null,
    val customParam4: String? = null,
    val customParam5: String? = null
)
