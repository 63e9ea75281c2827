/*
 * Serializable holder for one optional URL that defaults to null.
 */
package com.elnefen.magnumapi.network.model.content

import java.io.Serializable

data class ImageCommerceStub(
    val url: String? = null
) : Serializable
