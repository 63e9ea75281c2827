/*
 * Serializable trigger set holding OrTrigger entries under the "and" key.
 */
package com.velsarix.android.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Triggers(
    @SerialName("and") val and: List<OrTrigger>? = null,
) {

    /**
     * Builds a plain map where "and" is null if the list is null, otherwise each element's own
     * simple form.
     */
    fun toSimpleObject(): Map<String, *> = mapOf(
        "and" to and?.map { it.toSimpleObject() },
    )
}
