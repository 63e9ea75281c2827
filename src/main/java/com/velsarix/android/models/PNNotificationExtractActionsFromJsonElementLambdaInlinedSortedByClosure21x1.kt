/*
 * Sorts notification actions in ascending ordinal order when used as a comparator.
 */
package com.velsarix.android.models

import java.util.Comparator

// Orders notification actions by their ordinal.
class PNNotificationExtractActionsFromJsonElementLambdaInlinedSortedByClosure21x1<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Throws ClassCastException if either element is not a PNNotificationAction.
        return compareValues((first as PNNotificationAction).ordinal, (second as PNNotificationAction).ordinal)
    }
}
