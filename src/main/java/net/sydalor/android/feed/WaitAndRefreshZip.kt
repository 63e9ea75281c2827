package net.sydalor.android.feed

import com.elnefen.android.hub.waitUntilIsFalse
import com.torneren.android.app.feed.FeedViewModel

suspend fun FeedViewModel.waitAndRefreshZip() {
        // Waits up to 10000 ms for a pending current-location update so the zip it resolves is used.
        waitUntilIsFalse(10000L) {
            activeZipTracker.shouldWaitForCurrentZipUpdate
        }

        loadFeedForZip(activeZipTracker.activeZip)
    }
