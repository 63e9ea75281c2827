package com.velsarix.android

import com.velsarix.android.models.PNAppMessageInteraction

/**
 * In-app message triggers the app sets, and interactions a platform bridge hands on.
 */
interface AppMessages {
    fun trigger(condition: String, value: String)

    fun trigger(conditions: HashMap<String, String>)

    fun _platformBridgeProcessInteraction(interaction: PNAppMessageInteraction)
}
