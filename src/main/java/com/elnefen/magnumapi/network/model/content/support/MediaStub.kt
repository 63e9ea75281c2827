/*
 * Carries a media item's summary as a Serializable data class; every property has a default, so it
 * can be built with no arguments.
 */
package com.elnefen.magnumapi.network.model.content.support

import com.elnefen.magnumapi.network.model.GeoMap
import com.elnefen.magnumapi.network.model.type.ContentType
import java.io.Serializable
import java.util.Date

/**
 * Java serialization also writes the nested stubs, the crops map and the GeoMap, so those types
 * must be serializable too; changing a var property changes equals and hashCode.
 */
data class MediaStub(
  var coid: Int = 0,
  val uuid: String? = null,
  val type: ContentType? = null,
  var title: String? = null,
  var subtitle: String? = null,
  val duration: Int? = null,
  val author: AuthorStub? = null,
  var pub_date: Date? = null,
  val img: ImageStub? = null,
  val has_video: Boolean = false,
  val share_url: String? = null,
  val share_count: String? = null,
  val link_url: String? = null,
  val branding: BrandingStub? = null,
  var headline: String? = null,
  val crops: Map<String, ImageStub>? = null,
  val copyright: String? = null,
  var map: GeoMap? = null,
  val is_breaking_news: Boolean = false

) : Serializable {

}
