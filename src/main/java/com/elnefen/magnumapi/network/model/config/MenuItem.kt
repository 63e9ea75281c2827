/*
 * Describes one menu entry whose subsection holds child entries of the same type, forming a tree;
 * every field has a default, so it can be built with no arguments.
 */
package com.elnefen.magnumapi.network.model.config

import java.io.Serializable

data class MenuItem(
        var type: MenuType? = null,
        var text: String? = null,
        var coid: Int = 0,
        var endpoint: String? = null,
        var deeplink: String? = null,
        var ad_tag: String? = null,
        var sales: Boolean = false,
        var subsection: MutableList<MenuItem>? = null
): Serializable
