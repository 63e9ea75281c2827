/*
 * Describes one video variant as a Serializable data class; every property has a default.
 */
package com.elnefen.magnumapi.network.model.content.support

import java.io.Serializable

data class VideoFlavor(
  val type: String? = null,
  val url: String? = null,
  val rate: Int = 0,
  val size: Int = 0,
  val codec: String? = null,
  val w: Int = 0,
  val h: Int = 0

) : Serializable {

  /**
   * These are plain vals, not const, so Kotlin reads them through companion getters.
   */
  companion object {
    val FORMAT_MP4_HD = "mp4_hd"
    val FORMAT_MP4_SD = "mp4_sd"
    val FORMAT_M3U8 = "m3u8"
  }
}
