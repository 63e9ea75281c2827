/*
 * Turns closings data into one flat display list. Each closing group adds a letter header row,
 * then a row for each of its institutions that has a name. Institutions without a name are
 * dropped. Each kept row gets a "city, state" location and a status text. The list is returned
 * with the data's search message.
 */
package com.torneren.android.feature_closings.data

import com.elnefen.magnumapi.network.model.data.ClosingsData
import com.torneren.android.feature_closings.domain.models.ClosingsDetails
import com.torneren.android.feature_closings.domain.models.ClosingsListItem

class ClosingsDetailsMapper {
  // MagnumApi to ClosingsDetails
  fun map(data: ClosingsData): ClosingsDetails {
    val list = mutableListOf<ClosingsListItem>()
    data.closings.forEach { closing ->
      val letterHeader = ClosingsListItem.Header(closing.letter.toString())
      // The header is added before the institutions are filtered, so a letter whose institutions
      // all lack names still gets a header with no rows under it.
      list.add(letterHeader)
      val institutions = closing.institutions.mapNotNull { institution ->
        val name = institution.name ?: return@mapNotNull null
        val location = "${institution.city}, ${institution.state}"
        // Dayparts, when present, replace the overall status with one "time: status" line per
        // daypart.
        val statusText: String? = if (institution.dayparts.isNullOrEmpty()) {
          institution.status
        } else {
          // Example: dayparts AM closed and PM open give the two lines "AM: closed" and "PM:
          // open".
          institution.dayparts?.joinToString(separator = "\n") { daypart ->
            "${daypart.time}: ${daypart.status}"
          }
        }
        ClosingsListItem.InstitutionDetail(name, location, statusText)
      }
      list.addAll(institutions)
    }
    return ClosingsDetails(list, data.searchMessage)
  }
}
