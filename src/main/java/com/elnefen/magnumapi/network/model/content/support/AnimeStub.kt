/*
 * Holds an animated variant's URL and pixel size, and is Serializable so it can be stored inside
 * ImageStub.
 */
package com.elnefen.magnumapi.network.model.content.support

import java.io.Serializable

data class AnimeStub(
    val url: String? = null,
    val w: Int = 0,
    val h: Int = 0
): Serializable {
    fun getAspectRatio(): Float {
        return try {
            // Float division, so a width of 1920 and a height of 1080 give about 1.78.
            w.toFloat() / h
        } catch (e: Exception) {
            0f
        }
    }
}
