/*
 * Holds the display rules for an App Message, decoded by kotlinx.serialization from snake_case
 * JSON keys in which every field except redisplay may be absent and defaults to null, and flattens
 * them into a plain map.
 */
package com.velsarix.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Settings that define how the App Message should behave when it is shown.
 */
@Serializable
data class PNAppMessageBehavior(
    val redisplay: PNAppMessageRedisplayBehavior,
    @SerialName("max_display_time")
    val maxDisplayTime: RelativeDate? = null,
    @SerialName("dismiss_gestures")
    val dismissGestures: PNAppMessageDismissGestures? = null,
    @SerialName("disable_orientation")
    val disableOrientation: Boolean? = null,
    @SerialName("dismiss_on_swipe")
    val dismissOnSwipe: Boolean? = null,
    @SerialName("dismiss_on_tap_outside")
    val dismissOnTapOutside: Boolean? = null,
    @SerialName("display_animations")
    val displayAnimations: PNDisplayAnimationBehavior? = null
) {
    /**
     * Nested settings are flattened through their own toSimpleObject. Keys switch to camelCase,
     * and every key stays in the map even when its value is null.
     */
    fun toSimpleObject(): Map<String, Any?> = hashMapOf(
        "redisplay" to redisplay.toSimpleObject(),
        "maxDisplayTime" to maxDisplayTime?.toSimpleObject(),
        "dismissGestures" to dismissGestures?.toSimpleObject(),
        "disableOrientation" to disableOrientation,
        "dismissOnSwipe" to dismissOnSwipe,
        "dismissOnTapOutside" to dismissOnTapOutside,
        "displayAnimations" to displayAnimations?.toSimpleObject()
    )
}
