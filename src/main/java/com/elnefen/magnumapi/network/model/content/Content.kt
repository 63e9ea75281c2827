/*
 * Serves as the serializable base for every content item, holding shared identity, publishing,
 * sharing and listicle fields as mutable properties. Subclasses add their own fields. The parent
 * field points to an enclosing DetailContent, which itself extends Content, so items can nest into
 * a tree.
 */
package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.GeoMap
import com.elnefen.magnumapi.network.model.content.support.BrandingStub
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType

import java.io.Serializable
import java.util.Date

/**
 * With no arguments, an item starts with embedded set to true and with coid and
 * listicle_item_number at 0.
 */
open class Content(
        var uuid: String? = null,
        var type: ContentType? = null,
        var coid: Int = 0,
        var url: String? = null,
        var share_url: String? = null,
        var share_count: String? = null,
        var pub_date: Date? = null,
        var hide_display_date: Boolean = false,
        var embedded: Boolean = true,
        var section: String? = null,
        var meta: Meta? = null,
        var parent: DetailContent? = null,
        var branding: BrandingStub? = null,
        var headline: String? = null,
        var caption: String? = null,
        var dek: String? = null,
        var listicle_item_number: Int = 0,
        var listicle_hide_number: Boolean = false,
        var map: GeoMap? = null,
        var header: String? = null
) : Serializable
