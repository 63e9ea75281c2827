package com.torneren.android.feature_search_location.domain.model

/**
 * this class is used for displaying the current + recent locations + search results
 */
data class ZipAndFormattedNameLocation(
    val zip: String,
    val formattedName: String
)
