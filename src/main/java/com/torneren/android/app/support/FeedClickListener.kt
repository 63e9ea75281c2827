/*
 * Click listener that reports a navigation tap-through, with the feed distance and meta, to the
 * analytics service. It then sends the optional Firebase event and finally runs the caller's
 * action. Both services are resolved lazily through Koin on first click, so they must be
 * registered by then.
 */
package com.torneren.android.app.support

import android.view.View
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.AnalyticsInfo
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeedClickListener(
    val firebaseEvent: FirebaseEvent?,
    val feedDistance: Int,
    val meta: Meta?,
    private val onClickAction: () -> Unit
) : KoinComponent, View.OnClickListener {

    private val analyticsService: IAnalyticsService by inject()
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()

    override fun onClick(v: View) {

        analyticsService.sendEvent(
            meta = meta,
            analyticsInfo = AnalyticsInfo(
                "navigation",
                "tapthrough",
                null,
                feedDistance
            )
        )

        // Skipped when no Firebase event was given; the click action still runs.
        firebaseEvent?.let { firebaseAnalyticsManager.sendEvent(it) }

        // Runs last, after both analytics sends.
        onClickAction()
    }
}
