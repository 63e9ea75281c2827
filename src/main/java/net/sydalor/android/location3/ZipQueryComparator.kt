/*
 * Orders zip queries for sorting in three tiers: the preferred zip first when the zip filter is
 * enabled, then the default zip, then newest lastSearch first, with undated queries last. If a
 * comparison throws, the comparator logs both zips and the default and returns -1, placing left
 * before right.
 */
package net.sydalor.android.location3

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.location.ZipQuery
import com.torneren.android.app.utils.location.ZipQuerySorter
import timber.log.Timber
import java.util.Comparator

class ZipQueryComparator(
    val zipFilterEnabled: Boolean,
    val preferredZip: String?,
    val defaultZip: String?,
    val sorter: ZipQuerySorter
) : Comparator<ZipQuery> {
    /**
     * With the filter on and preferredZip "A", comparing "A" to "B" gives -1, "B" to "A" gives 1,
     * and "A" to "A" gives 0, before the default zip is checked.
     */
    override fun compare(left: ZipQuery, right: ZipQuery): Int {
        return try {
            // Priority 1: Zip filter if enabled
            if (zipFilterEnabled && preferredZip == left.zip) return if (preferredZip == right.zip) 0 else -1
            if (zipFilterEnabled && preferredZip == right.zip) return 1
            // Priority 2: Default zip (additional condition)
            val leftIsDefault = left.zip == defaultZip
            val rightIsDefault = right.zip == defaultZip
            if (leftIsDefault) return if (rightIsDefault) 0 else -1
            if (rightIsDefault) return 1
            // Priority 3: Last search date (newest date first)
            // Handle nulls: entries without a date go last
            when {
                left.lastSearch == null -> if (right.lastSearch == null) 0 else 1
                right.lastSearch == null -> -1
                else -> {
                    // The arguments are swapped so that the later lastSearch sorts first; both
                    // values were already checked for null on the branches above.
                    requireNotNull(right.lastSearch).compareTo(requireNotNull(left.lastSearch))
                }
            }
        } catch (e: Exception) {
            Timber.tag(sorter.LOG_TAG)
            Timber.i("zip left: ${left.zip} | zip right: ${right.zip}")
            Timber.tag(sorter.LOG_TAG)
            Timber.i("defaultZip: $defaultZip")
            Timber.tag(sorter.LOG_TAG)
            Timber.e(e, "Error sorting zip queries")
            -1
        }
    }
}
