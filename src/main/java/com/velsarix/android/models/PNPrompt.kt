/*
 * Holds a serializable prompt with an id and an optional type string, and turns it into a
 * SimpleObject map or a PromptType.
 */
package com.velsarix.android.models

import androidx.annotation.VisibleForTesting
import kotlinx.serialization.Serializable

@Serializable
data class PNPrompt(
    val id: Int,
    val type: String? = null
) {
    fun toSimpleObject(): SimpleObject {
        // The "type" key is present even when type is null.
        return hashMapOf("id" to id, "type" to type)
    }

    fun type(): PromptType {
        return PromptType.fromValue(type)
    }

    companion object {
        @VisibleForTesting
        val TAG: String = PNPrompt::class.java.simpleName
    }
}
