/*
 * Holds a player configuration for plugin-generated serialization. The player id, customer id and
 * app settings are required, and every other field may be omitted, in which case it decodes as
 * null.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.AppSettings
import com.quadator.connatixplayersdk.external.models.ElementsSettings
import kotlinx.serialization.Serializable

/**
 * Decoding throws when any of the three required keys is missing.
 */
@Serializable
internal data class ElementsPlayerConfigSurrogate(
    val playerId: String,
    val customerId: String,
    val appSettings: AppSettings,
    val settings: ElementsSettings? = null,
    val mediaIdList: List<String>? = null,
    val useMediaIdListAsPlaylist: Boolean? = null,
    val playlistId: String? = null,
    val servingRuleId: String? = null,
    val customParam1: String? = null,
    val customParam2: String? = null,
    val customParam3: String? = null,
    val customParam4: String? = null,
    val customParam5: String? = null,
)
