/*
 * Wraps a single FrequencyVideo under a non-null content field.
 */
package com.elnefen.magnumapi.network.model.frequency

import java.io.Serializable

data class FrequencyVideoData(
    val content: FrequencyVideo
): Serializable
