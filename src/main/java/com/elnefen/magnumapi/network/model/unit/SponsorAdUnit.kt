/*
 * Read-only feed unit pairing sponsor text with an ad tag.
 */
package com.elnefen.magnumapi.network.model.unit

data class SponsorAdUnit(
    val sponsor_text: String? = null,
    val ad_tag: String? = null
) : FeedUnit()
