/*
 * Immutable, serializable author record; only name and title are required, so a partial author can
 * be shown without a fetch.
 */
package com.torneren.android.feature_author_details.domain

import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.data.Meta

import java.io.Serializable

/**
 * Because it implements Serializable, the Image and Meta values must also be serializable.
 */
data class AuthorDetails(
    val uuid: String? = null,
    val name: String,
    val title: String,
    val biography: String = "",
    val image: Image? = null,
    val twitterIdentifier: String? = null,
    val facebookIdentifier: String? = null,
    val email: String? = null,
    val meta: Meta? = null
) : Serializable
