/*
 * Player configuration that fills PlayerConfig's three members and adds optional settings, a media
 * list, playlist and serving-rule ids, and five custom parameters. The two secondary constructors
 * set every optional field to null, so callers supply only what they need.
 */
package com.quadator.connatixplayersdk.external.models

import app.surrogates.ElementsConfigSerializer
import com.quadator.connatixplayersdk.external.interfaces.PlayerConfig
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through ElementsConfigSerializer rather than a generated serializer.
 */
@Serializable(with = ElementsConfigSerializer::class)
data class ElementsConfig(
    override val playerId: String,
    override val customerId: String,
    override var appSettings: AppSettings,
    val settings: ElementsSettings?,
    val mediaIdList: List<String>?,
    val useMediaIdListAsPlaylist: Boolean?,
    val playlistId: String?,
    val servingRuleId: String?,
    val customParam1: String?,
    val customParam2: String?,
    val customParam3: String?,
    val customParam4: String?,
    val customParam5: String?
) : PlayerConfig {

    constructor(playerId: String, customerId: String, appSettings: AppSettings) : this(
        playerId, customerId, appSettings, null, null, null, null, null, null, null, null, null, null
    )

    /**
     * Like the constructor above, but keeps the given settings.
     */
    constructor(playerId: String, customerId: String, appSettings: AppSettings, settings: ElementsSettings) : this(
        playerId, customerId, appSettings, settings, null, null, null, null, null, null, null, null, null
    )
}
