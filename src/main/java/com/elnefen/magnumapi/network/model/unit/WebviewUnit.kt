/*
 * Feed unit for a web view, with an optional URL that defaults to null.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.type.UnitType

data class WebviewUnit(
    val url: String? = null,
) : FeedUnit(type = UnitType.webview)
