/*
 * Orders zip queries with a comparator built from the tracker's default zip, follow-me flag and
 * follow-me zip. It can then trim the sorted list into a map keyed by zip.
 */
package com.torneren.android.app.utils.location

import net.sydalor.android.location3.ZipQueryComparator

class ZipQuerySorter (private val activeZipTracker: IActiveZipTracker) {
    fun limitQueries(queries: Collection<ZipQuery>, maxRecords: Int): Map<String, ZipQuery> {
        // Null or empty zips are dropped before the cap, so maxRecords counts only keyed entries.
        // With a duplicate zip, toMap keeps the later entry's value, so the map can hold fewer
        // than maxRecords.
        return sortByDateAndPreferences(queries)
            .mapNotNull { zipQuery -> zipQuery.zip?.takeUnless { it.isEmpty() }?.let { it to zipQuery } }
            .take(maxRecords)
            .toMap()
    }

    fun sortByDateAndPreferences(queries: Collection<ZipQuery>): ArrayList<ZipQuery> {
        val activeZip = this.activeZipTracker.defaultZip
        val gpsLinked = this.activeZipTracker.isFollowMeEnabled
        val gpsZip = this.activeZipTracker.followMeZip

        // The queries are copied into a new list, so the input collection is never reordered.
        return ArrayList(queries).apply { sortWith(
            ZipQueryComparator(
                zipFilterEnabled = gpsLinked,
                preferredZip = gpsZip,
                defaultZip = activeZip,
                sorter = this@ZipQuerySorter
            )
        )}
    }

}
