package net.sydalor.android.zt

import com.torneren.android.feature_closings.ui.ClosingsActivity
import kotlinx.coroutines.delay

/**
 * Announces the number of results to accessibility services after a short delay.
 */
suspend fun closingsAnnounceLambda(activity: ClosingsActivity, listSize: Int) {
    // The delay gives the list time to settle before the count is read out.
    delay(600)
    activity.binding.closingsRecyclerView.announceForAccessibility(
        "$listSize results available"
    )
    // Clearing the job marks that no announcement is pending.
    activity.announceJob = null
}
