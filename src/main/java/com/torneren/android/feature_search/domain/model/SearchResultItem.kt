package com.torneren.android.feature_search.domain.model

import com.elnefen.magnumapi.network.model.type.ContentType

/**
 * The mapped data model of [SearchHit].
 * Represents a single story result for the user.
 */
data class SearchResultItem(
  val type: ContentType,
  val coid: Int,
  val date: String,
  val time: String,
  val title: String,
  val text: String
)
