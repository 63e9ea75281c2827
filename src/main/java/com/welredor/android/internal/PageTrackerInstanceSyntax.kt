/*
 * Two callbacks that take a PageTracker, one for adding and one for closing.
 */
package com.welredor.android.internal

import com.welredor.android.PageTracker

internal interface PageTrackerInstanceSyntax {

    fun addNewPageTracker(tracker: PageTracker)

    fun onPageTrackerClosed(tracker: PageTracker)
}
