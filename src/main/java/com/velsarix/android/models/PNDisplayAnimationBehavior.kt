package com.velsarix.android.models

import kotlinx.serialization.Serializable

/**
 * A struct that provides animation behaviors for display entrance and exit transitions.
 */
@Serializable
data class PNDisplayAnimationBehavior(
    /**
     * The animation configuration to apply when the display enters view.
     */
    val enter: PNAnimationConfig? = null,

    /**
     * The animation configuration to apply when the display exits view.
     */
    val exit: PNAnimationConfig? = null
) {

    /**
     * Convert this PNDisplayAnimationBehavior to a simple Map representation.
     * Each animation configuration is also converted to its simple object form.
     * 
     * @return Map containing the animation configurations as nested objects
     */
    fun toSimpleObject(): Map<String, Any?> {
        // Convert enter animation configuration to simple object if present
        val enterValue = enter?.toSimpleObject()
        
        // Convert exit animation configuration to simple object if present
        val exitValue = exit?.toSimpleObject()

        // Return animation behaviors map
        return mapOf(
            "enter" to enterValue,
            "exit" to exitValue
        )
    }
}
