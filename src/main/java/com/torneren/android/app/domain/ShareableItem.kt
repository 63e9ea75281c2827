/*
 * Holds a nullable headline, type, URL and meta, plus a required integer coid.
 */
package com.torneren.android.app.domain

import com.elnefen.magnumapi.network.model.data.Meta

data class ShareableItem (val headline: String?, val type: String?, val url: String?, val meta: Meta?, val coid: Int)
