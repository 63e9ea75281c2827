/*
 * Holds an in-app message's display settings, read through kotlinx.serialization, and flattens
 * them into a string-keyed map, with nested configs converted by their own toSimpleObject.
 */
package com.velsarix.android.models

import com.velsarix.android.enums.DeviceOrientation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so keys missing from the input stay null.
 */
@Serializable
data class PNAppMessageTheme(

    var position: PNAppMessagePositionConfig? = null,

    var removeMargins: Boolean? = null,

    var orientation: DeviceOrientation? = null,

    @SerialName("corner_radius")
    var cornerRadius: CornerRadiusConfig? = null,

    var margins: PNAppMessageMargins? = null,

    @SerialName("hide_shades")
    var hideShades: Boolean? = null,

    @SerialName("display_as_card")
    var displayAsCard: Boolean? = null,

    @SerialName("show_close_action")
    var showCloseAction: Boolean? = null
) {

    /**
     * Map keys are camelCase even where serial names are snake_case; a null orientation becomes
     * "portrait", while other nulls stay null.
     */
    fun toSimpleObject(): Map<String, Any?> = hashMapOf(
        "position" to position?.toSimpleObject(),
        "removeMargins" to removeMargins,
        "orientation" to (orientation?.name?.lowercase() ?: "PORTRAIT".lowercase()),
        "cornerRadius" to cornerRadius?.toSimpleObject(),
        "margins" to margins?.toSimpleObject(),
        "hideShades" to hideShades,
        "displayAsCard" to displayAsCard,
        "showCloseAction" to showCloseAction
    )
}
