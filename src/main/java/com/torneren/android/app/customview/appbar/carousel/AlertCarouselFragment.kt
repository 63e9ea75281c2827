/*
 * Shows one page of the alert carousel. The page number, alert count and alert are set as
 * arguments by create and read back in onCreate, and onViewCreated fills the title, counter and
 * description from them. The carets and play/pause button do not page directly. Instead they write
 * the position and rotating values of the activity-scoped AppbarViewModel, which every page of the
 * same activity shares. This fragment also observes rotating to swap its own play/pause icon.
 */
package com.torneren.android.app.customview.appbar.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnefen.magnumapi.network.model.content.NewsAlert
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.application.HTVFragment
import com.torneren.android.app.customview.appbar.AppbarViewModel
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.kotlinextensions.setVisible
import net.sydalor.android.clicks2.ViewClickListener
import torneren.android.feature_common.R
import torneren.android.feature_common.databinding.FragCarouselAlertBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Prefix of each page root's view tag, with the page index appended: index 2 yields
 * ALERT_CAROUSEL_FRAG_TAG2.
 */
const val ALERT_CAROUSEL_FRAG_TAG = "ALERT_CAROUSEL_FRAG_TAG"

class AlertCarouselFragment: HTVFragment() {

    internal val firebaseAnalyticsManager: FirebaseAnalyticsManager by lazy { getKoinScope().get() }
    internal val brazeAnalytics: BrazeAnalytics by lazy { getKoinScope().get() }

    companion object {
        /**
         * The alert is stored as a Serializable in the arguments bundle, under the same three keys
         * that onCreate reads back.
         */
        fun create(pageNumber: Int, alert: NewsAlert, alertsLength: Int): AlertCarouselFragment {
            val args = Bundle()
            args.putInt("page", pageNumber)
            args.putInt("alertsLength", alertsLength)
            args.putSerializable("alert", alert)
            val fragment = AlertCarouselFragment()
            fragment.arguments = args
            return fragment
        }
    }

    internal val navigator: INavigator by lazy { getKoinScope().get() }

    internal val appbarViewModel: AppbarViewModel by activityViewModel()

    internal lateinit var binding: FragCarouselAlertBinding
    private var pageIndex = 0

    private var alertCount = 0
    lateinit var alertData: NewsAlert

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing numeric arguments fall back to 0. The alert cast has no fallback, so the
        // fragment must be built through create.
        pageIndex = arguments?.getInt("page") ?: 0
        alertCount = arguments?.getInt("alertsLength") ?: 0
        alertData = arguments?.getSerializable("alert") as NewsAlert
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragCarouselAlertBinding.inflate(inflater, container, false)
        // Gives each page root a distinct tag, for example ALERT_CAROUSEL_FRAG_TAG0 for index 0.
        binding.root.tag = "${ALERT_CAROUSEL_FRAG_TAG}${pageIndex}"
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Caret visibility follows the 1-based page number. A single alert hides both carets, the
        // first page hides the left one and the last page hides the right one. With 3 alerts,
        // index 0 gives GONE/VISIBLE, index 1 shows both and index 2 gives VISIBLE/GONE.
        val (leftVis, rightVis) = when {
            alertCount == 1 -> Pair(View.GONE, View.GONE)
            (pageIndex + 1).coerceAtLeast(1) == 1 -> Pair(View.GONE, View.VISIBLE)
            (pageIndex + 1).coerceAtLeast(1) == alertCount -> Pair(View.VISIBLE, View.GONE)
            else -> Pair(View.VISIBLE, View.VISIBLE)
        }

        binding.slideCaretLeftBt.visibility = leftVis
        binding.slideCaretRightBt.visibility = rightVis
        binding.slidePlayPauseBt.setVisible(alertCount > 1)

        // With five alerts, index 1 reads "2 / 5", and the same 1-based number goes into the
        // spoken description.
        val slideCountText = "${(pageIndex + 1).coerceAtLeast(1)} / $alertCount"

        binding.slideTitleTV.text = alertData.title
        binding.slideCountTV.text = slideCountText
        binding.slideCountTV.contentDescription = "Alert ${(pageIndex + 1).coerceAtLeast(1)} of $alertCount"

        // Detail and link alerts show their own text, and dest is checked before type. Closings
        // and weather alerts show a count sentence that is singular only when the count is exactly
        // 1, so a weather count of 3 reads "There are currently 3 active weather alerts". Any
        // other alert blanks the description.
        val text = when {
            alertData.dest == "detail" -> alertData.text
            alertData.type == ContentType.link -> alertData.text
            alertData.dest == "closings" -> {
                if (alertData.count == 1) {
                    "There is currently 1 active closing or delay"
                } else {
                    "There are currently ".plus(alertData.count).plus(" active closings or delays")
                }
            }
            alertData.dest == "weather" -> {
                if (alertData.count == 1) {
                    "There is currently 1 active weather alert"
                } else {
                    "There are currently ".plus(alertData.count).plus(" active weather alerts")
                }
            }
            else -> ""
        }

        binding.slideDescriptionTV.text = text
        val type = alertData.type
        val dest = alertData.dest ?: ""
        // The click's body is the decompiled lambda ViewClickListener 2 (analytics, then the route).
        binding.slideDescriptionTV.setOnClickListener(ViewClickListener(this, dest, 2, type))

        // A null rotating value counts as false, so the first tap sets it to true.
        binding.slidePlayPauseBt.setOnClickListener { appbarViewModel.alertCarouselRotating.value = !(appbarViewModel.alertCarouselRotating.value ?:  false) }
        // A manual step always stops auto-rotation first. If no position is set yet, the position
        // becomes 0 rather than being incremented.
        binding.slideCaretRightBt.setOnClickListener { if (appbarViewModel.alertCarouselRotating.value == true) appbarViewModel.alertCarouselRotating.value = false; appbarViewModel.alertCarouselPosition.value = (appbarViewModel.alertCarouselPosition.value?.plus(1) ?: 0) }
        // Mirrors the right caret but decrements, and a null position likewise becomes 0.
        binding.slideCaretLeftBt.setOnClickListener { if (appbarViewModel.alertCarouselRotating.value == true) appbarViewModel.alertCarouselRotating.value = false; appbarViewModel.alertCarouselPosition.value = (appbarViewModel.alertCarouselPosition.value?.minus(1) ?: 0) }

        // The icon observer is registered only while the fragment is attached to an activity.
        if(activity == null) return
        // Swaps the button image whenever rotating changes: the pause icon while rotating and the
        // play icon otherwise.
        viewLifecycleOwner.doOnChange(appbarViewModel.alertCarouselRotating) { rotating ->
            binding.slidePlayPauseBt.setImageResource(if (rotating) { R.drawable.pause_alerts_ic } else { R.drawable.play_alerts_ic })
        }
    }

}
