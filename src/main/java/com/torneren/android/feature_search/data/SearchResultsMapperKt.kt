/*
 * Patterns give full month name, two-digit day and year, then 12-hour time with an AM/PM marker.
 */
@file:JvmName("SearchResultsMapperKt")

package com.torneren.android.feature_search.data

const val DATE_FORMAT = "MMMM dd, yyyy"
const val TIME_FORMAT = "h:mm aa"
