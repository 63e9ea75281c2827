package com.elnefen.magnumapi.network.model.content.support

import java.io.Serializable

data class ImageStub(
    val url: String? = null,
    val w: Int = 0,
    val h: Int = 0,
    val copyright: String? = null,
    val gif: AnimeStub? = null,
    val webp: AnimeStub? = null,
    val alt_text: String? = null
) : Serializable {
    val aspectRatio: Float get() {
        return try {
            // Float division: when h is 0 this gives Infinity (NaN if w is also 0) rather than
            // throwing.
            w.toFloat() / h
        } catch (e: Exception) {
            0f
        }
    }
}
