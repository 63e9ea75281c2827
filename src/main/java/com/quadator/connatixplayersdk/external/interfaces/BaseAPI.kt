/*
 * Declares the player's public contract: playback control, getters, setters, advertising toggles,
 * lifecycle hooks and friendly-obstruction registration, plus the WebView, bundle id, event
 * callback and logging flag. Getters return Unit and pass their value to onResult. Of the 23
 * methods, all but start, stop, prepareForOnPause and prepareForOnResume take an onException
 * callback that defaults to null, so callers may leave error handling out.
 */
package com.quadator.connatixplayersdk.external.interfaces

import android.view.View
import android.webkit.WebView
import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException
import com.quadator.connatixplayersdk.external.models.ConnectionType
import com.quadator.connatixplayersdk.external.models.LineItemMetadata
import com.quadator.connatixplayersdk.external.models.ObstructionPurpose
import com.quadator.connatixplayersdk.external.models.PlayerEvent
import com.quadator.connatixplayersdk.external.models.SessionDataConfig
import com.quadator.connatixplayersdk.external.models.ExternalVideoQuality as VideoQuality

/**
 * BaseAPI interface defines the public API contract of the player
 */
interface BaseAPI {

    /**
     * Player control methods
     */
    fun start()
    /**
     * shouldTrackEvent is a nullable Boolean that defaults to null, so leaving it unset is a third
     * state, separate from true or false.
     */
    fun play(shouldTrackEvent: Boolean? = null, onException: ((BaseAPIException) -> Unit)? = null)
    fun pause(shouldTrackEvent: Boolean? = null, onException: ((BaseAPIException) -> Unit)? = null)
    /**
     * Like start, stop has no onException parameter, so this contract gives it no way to report a
     * failure.
     */
    fun stop()

    /**
     * Get functions require a callback to provide the current player value(s)
     */
    fun getQuality(onResult: (VideoQuality) -> Unit, onException: ((BaseAPIException) -> Unit)? = null)
    fun getSessionDataConfig(onResult: (SessionDataConfig) -> Unit, onException: ((BaseAPIException) -> Unit)? = null)
    fun getConnectionType(onResult: (ConnectionType) -> Unit, onException: ((BaseAPIException) -> Unit)? = null)
    fun isViewable(onResult: (Boolean) -> Unit, onException: ((BaseAPIException) -> Unit)? = null)
    /**
     * The volume is passed as a Float here and to setVolume, and the contract sets no range for
     * it.
     */
    fun getVolume(onResult: (Float) -> Unit, onException: ((BaseAPIException) -> Unit)? = null)

    /**
     * Set functions
     */
    fun setQuality(videoQuality: VideoQuality, onException: ((BaseAPIException) -> Unit)? = null)
    fun updateConnectionType(connectionType: ConnectionType, onException: ((BaseAPIException) -> Unit)? = null)
    fun setLineItemMetadata(metadata: LineItemMetadata, onException: ((BaseAPIException) -> Unit)? = null)
    fun setVolume(volume: Float, shouldTrackEvent: Boolean? = null, onException: ((BaseAPIException) -> Unit)? = null)
    /**
     * Break lengths are whole seconds as an Int, and no range is declared here.
     */
    fun setPreRollBreak(seconds: Int, onException: ((BaseAPIException) -> Unit)? = null)
    fun setPostRollBreak(seconds: Int, onException: ((BaseAPIException) -> Unit)? = null)
    /**
     * Because macros arrive as a Map, each macro name appears at most once per call. getMacroValue
     * hands its value to onResult as Any, so callers must cast it.
     */
    fun setMacros(macros: Map<String, String>, onException: ((BaseAPIException) -> Unit)? = null)

    /**
     * Get macro value
     */
    fun getMacroValue(macro: String, onResult: (Any) -> Unit, onException: ((BaseAPIException) -> Unit)? = null)

    /**
     * Advertising functions
     */
    fun disableAdvertising(onException: ((BaseAPIException) -> Unit)? = null)
    fun enableAdvertising(onException: ((BaseAPIException) -> Unit)? = null)

    /**
     * Lifecycle
     */
    fun prepareForOnPause()
    fun prepareForOnResume()

    /**
     * Obstruction-related functions
     */
    fun addFriendlyObstruction(view: View,
                               purpose: ObstructionPurpose,
                               detailedReason: String?,
                               onException: ((BaseAPIException) -> Unit)? = null)

    /**
     * Removal takes only the view, so the same view instance identifies an obstruction that was
     * added through addFriendlyObstruction.
     */
    fun removeFriendlyObstruction(view: View,
                                  onException: ((BaseAPIException) -> Unit)? = null)

    /**
     * WebView property
     */
    val playerWebView: WebView

    /**
     * BundleId property
     */
    var bundleId: String?

    /**
     * OnPlayerEvent callback
     */
    var onPlayerEvent: ((PlayerEvent) -> Unit)?

    /**
     * Logging
     */
    var shouldLog: Boolean
}
