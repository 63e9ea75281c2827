/*
 * Chooses one of three holders by nowcast mode, fills it from the nowcast and returns its root
 * view with a new click listener attached. Each holder is inflated on first use and then reused,
 * so repeated calls for the same mode return the same view object. Modes other than demand,
 * upcoming and live are logged and return null, and in that case no listener is set. The analytics
 * and navigation dependencies are internal, and the manager passes itself to the click listener.
 */
package com.torneren.android.app.customview.appbar.nowcast

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.elnefen.magnumapi.network.model.type.NowcastMode
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import net.sydalor.android.clicks2.ViewClickListener
import timber.log.Timber

/**
 * Manages the views for the nowcast header.  Holds on to the views to avoid recreating them.
 */
class NowcastViewsManager(
        private val parentView: ViewGroup,
        internal val firebaseAnalyticsManager: FirebaseAnalyticsManager,
        internal val analyticsService: IAnalyticsService,
        internal val brazeAnalytics: BrazeAnalytics,
        internal val navigator: INavigator,
        internal val firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator
) : INowcastViewsManager {

    /**
     * Lazy, so a holder is inflated only when its mode first appears.
     */
    private val liveHolder by lazy {
        NowcastLiveHolder.create(parentView)
    }

    private val onDemandHolder by lazy {
        NowcastOnDemandHolder.create(parentView)
    }

    private val upcomingHolder by lazy {
        NowcastUpcomingHolder.create(parentView)
    }

    override fun getView(nowcast: NowcastData, context: Context): View? {
        val nowcastView = when(nowcast.mode) {
            NowcastMode.demand -> {
                onDemandHolder.updateView(nowcast)
                onDemandHolder.binding.root
            }

            NowcastMode.upcoming -> {
                // Calling this again restarts the holder's countdown from the new start time.
                upcomingHolder.updateView(nowcast)
                upcomingHolder.binding.root
            }

            NowcastMode.live -> {
                liveHolder.updateView(nowcast)
                liveHolder.binding.root
            }

            else -> {
                // Logged at error level, and the null return makes the caller show no nowcast
                // view.
                Timber.tag(LOG_TAG).e("invalid nowcast mode: ${nowcast.mode}")
                null
            }
        }

        // The listener is reset on each call, replacing the one set earlier on a reused view. Its
        // body (analytics, then the nowcast screen) is the decompiled lambda ViewClickListener 3.
        nowcastView?.setOnClickListener(ViewClickListener(this, nowcast, 3, context))

        return nowcastView
    }
}
