package com.torneren.android.app.customview.appbar.carousel

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elnefen.magnumapi.network.model.content.NewsAlert
import com.torneren.android.app.utils.kotlinextensions.accessibilityFullFocus
import com.torneren.android.app.utils.kotlinextensions.findAccessibilityFocus

/**
 * Pager adapter for the alert carousel; each page is a fragment built from one alert, its position
 * and the total count.
 */
class AlertsPagerAdapter(
    private val viewPager: ViewPager2,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    /**
     * Replaced wholesale by updateAlerts; fragments read from it by position, so it must match
     * what the pager was last notified of.
     */
    private val alerts = ArrayList<NewsAlert>()
    /**
     * View that held accessibility focus on the page being left, kept so focus can follow to the
     * same view on the next page.
     */
    var lastAccessibilityFocusedView: View? = null
        private set
    private var generation = 0L

    // Function to update the list of alerts with a thread-safe synchronized approach
    fun updateAlerts(inAlerts: Array<NewsAlert>) {
        // Synchronized block to make the operation thread-safe
        synchronized(this) {
            alerts.clear()
            alerts.addAll(inAlerts)
            generation++
            notifyDataSetChanged()
        }
    }

    // Function to create a fragment for a specific position
    override fun createFragment(position: Int): Fragment {
        return AlertCarouselFragment.create(
            position,
            alerts[position],
            alerts.size
        )
    }

    // Function to return the total number of items in the carousel
    override fun getItemCount(): Int = alerts.size

    override fun getItemId(position: Int): Long = (generation shl 32) or position.toLong()

    override fun containsItem(itemId: Long): Boolean =
        (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < alerts.size

    // Function to find the page view for a position by its tag
    fun findPageView(position: Int): ViewGroup? {
        // Pages are located by this tag plus the position, so each page's root view must carry the
        // matching tag or lookup returns null.
        return viewPager.findViewWithTag("ALERT_CAROUSEL_FRAG_TAG$position")
    }
    // This function saves the current focused view for later restoration
    fun saveAccessibilityFocusedView(currentFrag: Int) {
        // Stores null when the page is not found or nothing on it has accessibility focus.
        lastAccessibilityFocusedView = findPageView(currentFrag)?.findAccessibilityFocus()
    }

    // Function to return the accessibility focus to the saved view's counterpart,
    // or to its next focus view if that one is missing or not visible
    fun returnAccessibilityFocusOnView(currentFrag: Int) {
        // Does nothing when no focus was saved; matching is by view id, so pages must share a
        // layout for ids to line up.
        lastAccessibilityFocusedView?.let { lastFocusedView ->
            val id = lastFocusedView.id
            //find the view with the ID for the new fragment
            var newFocusView = findPageView(currentFrag)?.findViewById<View>(id)
            //check if newFocusView should have accessibility focus.
            //that means it is not null and visible
            if (newFocusView != null && newFocusView.visibility == View.VISIBLE) {
                // setting the accessibility focus on the new view
                newFocusView.accessibilityFullFocus()
            } else {
                //get the accessibility focus nextFocusForwardId
                val nextFocusId = newFocusView?.nextFocusForwardId?: -1
                // apply focus to the next focus view instead
                findPageView(currentFrag)?.findViewById<View>(nextFocusId)?.apply {
                    // The fallback uses the saved view's nextFocusForwardId on the new page; when
                    // that view is absent the id is -1 and no view is expected to match.
                    accessibilityFullFocus()
                }
            }
        }
    }
}
