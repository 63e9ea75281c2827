/*
 * Holds optional HTML code and title as a Content item.
 */
package com.elnefen.magnumapi.network.model.content

data class HtmlContent(val code: String? = null, val title: String? = null) : Content()
