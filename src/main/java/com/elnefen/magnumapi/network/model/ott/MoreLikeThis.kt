/*
 * Related-series entry; Serializable so the enclosing CustomMetadataResponse stays serializable.
 */
package com.elnefen.magnumapi.network.model.ott

import java.io.Serializable

data class MoreLikeThis(
    val series_id: String?,
    val title: String?,
    val image_url_poster: String?,
) : Serializable
