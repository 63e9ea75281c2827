/*
 * Holds one numbered page of feed units, with its type, title and nullable meta.
 */
package com.elnefen.magnumapi.network.model.data

import com.elnefen.magnumapi.network.model.unit.FeedUnit

data class FeedData(
    val type: String,
    val title: String,
    val page: Int,
    val units: List<FeedUnit>,
    val meta: Meta?
)
