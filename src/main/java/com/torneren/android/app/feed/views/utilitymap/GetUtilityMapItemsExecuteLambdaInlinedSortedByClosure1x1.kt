/*
 * Compares two values as UtilityMapItem by distance in ascending order; any other type fails the
 * cast.
 */
package com.torneren.android.app.feed.views.utilitymap

import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

class GetUtilityMapItemsExecuteLambdaInlinedSortedByClosure1x1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as UtilityMapItem).distance,
        (b as UtilityMapItem).distance
    )
}
