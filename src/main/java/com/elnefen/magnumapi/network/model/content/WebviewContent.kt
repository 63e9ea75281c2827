/*
 * Content made of raw HTML and an optional height for showing it.
 */
package com.elnefen.magnumapi.network.model.content

data class WebviewContent internal constructor(
        val html: String? = null,
        val height: Int? = null
) : Content()
