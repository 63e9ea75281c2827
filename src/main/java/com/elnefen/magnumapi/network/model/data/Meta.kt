/*
 * Carries optional metadata strings for a content item, most of them mutable, as a Serializable
 * data class. Its helper functions turn absent values into an empty string or false, so callers
 * never handle null.
 */
package com.elnefen.magnumapi.network.model.data

import java.io.Serializable

data class Meta(
  var nav_context: Array<String>? = null,
  var analytics_cat: String? = null,
  var ad_cat: String? = null,
  var analytics_screenname: String? = null,
  var preroll_tagV2: String? = null,
  var preroll_firetv: String? = null,
  var preroll_vod: String? = null,
  var preroll_vod_rdp: String? = null,
  var preroll_tag_rdp: String? = null,
  var url: String? = null,
  var collection: String? = null,
  var ad_dfp_tagV2: String? = null,
  var source_site: String? = null,
  var publish_date: String? = null,
  var section: String? = null,
  var subsection: String? = null,
  var all_collections: String? = null,
  val preroll_firetv_dvr: String? = null
) : Serializable {

  /**
   * Exact, case-sensitive match against ECOMMERCE_COLLECTION; a null collection yields false.
   */
  fun isEcommerce() = collection?.equals(ECOMMERCE_COLLECTION) ?: false
  /**
   * Takes the final element of nav_context; a null or an empty array both give "".
   */
  fun lastNavContext(): String = nav_context?.lastOrNull() ?: ""

  fun getAdDfpTag() = ad_dfp_tagV2 ?: ""
  fun getPublishDate() = publish_date ?: ""
  fun getSourceSite() = source_site ?: ""
}
