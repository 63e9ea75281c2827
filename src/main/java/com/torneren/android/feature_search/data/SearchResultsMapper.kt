/*
 * Turns a page of raw search hits into a SearchResult, splitting each hit's pub_date into display
 * date and time strings through two formatters built once with US locale and the given zone.
 */
package com.torneren.android.feature_search.data

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.data.SearchHitsData
import com.torneren.android.feature_search.domain.model.SearchResult
import com.torneren.android.feature_search.domain.model.SearchResultItem
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class SearchResultsMapper(tz: TimeZone) {

  private val dateFormat: SimpleDateFormat
  private val timeFormat: SimpleDateFormat

  /**
   * Setting tz on both formatters renders each time in that zone instead of the device default.
   */
  init {
    dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)
    dateFormat.timeZone = tz
    timeFormat = SimpleDateFormat(TIME_FORMAT, Locale.US)
    timeFormat.timeZone = tz
  }

  fun mapToDomain(data: SearchHitsData): SearchResult {
    return SearchResult(
      totalResults = data.total,
      page = data.page,
      pageItems = data.hits.map {
        // Empty strings are the fallback, and the separate try blocks let one field fill even when
        // the other fails, with only a warning logged.
        var date = ""
        var time = ""
        try {
          date = dateFormat.format(it.pub_date)
        } catch (e: Exception) {
          Timber.tag(LOG_TAG).w(e, "Error parsing date.")
        }
        try {
          time = timeFormat.format(it.pub_date)
        } catch (e: Exception) {
          Timber.tag(LOG_TAG).w(e, "Error parsing date.")
        }
        SearchResultItem(
          type = it.type,
          coid = it.coid,
          date = date,
          time = time,
          title = it.title,
          text = it.text
        )
      }
    )
  }
}
