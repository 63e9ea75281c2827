/*
 * Immutable mirror of ZipQuery, with conversions in both directions that copy zip, name and
 * timestamp.
 */
package com.torneren.android.app.utils.location

import java.io.Serializable
import java.util.Date

data class ZipQueryDto(
    val zip: String?,
    val locationName: String?,
    val lastSearch: Date?
) : Serializable {

    companion object {
        fun fromDomain(zipQuery: ZipQuery): ZipQueryDto {
            return ZipQueryDto(
                zip = zipQuery.zip,
                locationName = zipQuery.locationName,
                lastSearch = zipQuery.lastSearch
            )
        }
    }

    fun toDomain(): ZipQuery {
        val zipQuery = ZipQuery(zip, locationName)
        // lastSearch isn't a constructor parameter, so it is set afterwards. A null timestamp
        // becomes the current time rather than staying null.
        zipQuery.lastSearch = lastSearch ?: Date()

        return zipQuery
    }
}
