package com.quadator.connatixplayersdk.external.models

import app.surrogates.PlayspaceConfigSerializer
import com.quadator.connatixplayersdk.external.interfaces.PlayerConfig
import kotlinx.serialization.Serializable

/**
 * Configuration class for Playspace player settings.
 *
 * Contains the configuration parameters for a Playspace player instance,
 * including identifiers, app settings, and optional playback settings.
 *
 * @property playerId Unique identifier for the player instance.
 * @property customerId Customer's account identifier.
 * @property appSettings Application settings used by the player.
 * @property settings Optional playback settings.
 * @property storyId Optional story identifier for content to be played.
 * @property customParam1 Optional custom parameter.
 * @property customParam2 Optional custom parameter.
 * @property customParam3 Optional custom parameter.
 * @property customParam4 Optional custom parameter.
 * @property customParam5 Optional custom parameter.
 */
@Serializable(with = PlayspaceConfigSerializer::class)
data class PlayspaceConfig(
    override val playerId: String,
    override val customerId: String,
    override var appSettings: AppSettings,
    val settings: PlayspaceSettings?,
    val storyId: String?,
    // Custom parameters
    val customParam1: String?,
    val customParam2: String?,
    val customParam3: String?,
    val customParam4: String?,
    val customParam5: String?
) : PlayerConfig {

    /**
     * Shorthand for a config with only the required identifiers and app settings. Every optional
     * field, including settings, storyId and all five custom parameters, is set to null.
     */
    constructor(
        playerId: String,
        customerId: String,
        appSettings: AppSettings
    ) : this(playerId, customerId, appSettings, null, null, null, null, null, null, null)

    /**
     * Same as the minimal constructor but also supplies playback settings. The story identifier
     * and the five custom parameters are still null, so callers needing those must use the primary
     * constructor with all ten arguments.
     */
    constructor(
        playerId: String,
        customerId: String,
        appSettings: AppSettings,
        settings: PlayspaceSettings
    ) : this(playerId, customerId, appSettings, settings, null, null, null, null, null, null)
}
