/*
 * A serializable product record whose fields are all nullable text, prices included, so no numeric
 * parsing happens here.
 */
package com.elnefen.magnumapi.network.model.content

import java.io.Serializable

class Product
/**
 * Every parameter defaults to null, so a Product can be built with no arguments.
 */
constructor(
        val id: String?                 = null,
        val title: String?              = null,
        val description: String?        = null,
        val image: String?              = null,
        val originalPrice: String?      = null,
        val price: String?              = null,
        val url: String?                = null,
        val link: String?               = null
) : Serializable
