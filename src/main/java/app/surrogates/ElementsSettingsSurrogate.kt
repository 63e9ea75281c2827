/*
 * Holds the settings for an elements player as nullable fields, with a serializer generated from
 * the annotation. Every field defaults to null, so any subset can be built, and a key absent from
 * the input decodes to null.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.Advertising
import com.quadator.connatixplayersdk.external.models.ElementsCustomization
import com.quadator.connatixplayersdk.external.models.Gallery
import com.quadator.connatixplayersdk.external.models.OutstreamSettings
import com.quadator.connatixplayersdk.external.models.PlaylistItem

import kotlinx.serialization.Serializable

/**
 * Nested types such as Advertising and Gallery need serializers of their own for the generated
 * serializer to compile.
 */
@Serializable
data class ElementsSettingsSurrogate(
    val playbackMode: Int? = null,
    val defaultSoundMode: Int? = null,
    val nextVideoMode: Int? = null,
    val customization: ElementsCustomization? = null,
    val playlist: List<PlaylistItem>? = null,
    val disableAdvertising: Boolean? = null,
    val advertising: Advertising? = null,
    val disableClickUrl: Boolean? = null,
    val outstreamAdAsContent: Boolean? = null,
    val pauseAdWhenFinished: Boolean? = null,
    val outstreamSettings: OutstreamSettings? = null,
    val granularCompletionReporting: Boolean? = null,
    val useLowestQualityOutOfView: Boolean? = null,
    val gallery: Gallery? = null,
    val queryJsTargeting: Map<String, String>? = null,
    val forceSourceItemId: String? = null
)
