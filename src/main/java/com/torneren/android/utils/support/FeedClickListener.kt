package com.torneren.android.utils.support

import android.view.View
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Click listener that sends [firebaseEvent] through an injected [FirebaseAnalyticsManager]
 * before processing the actual click.
 * @param onClickAction callback that will be called after this click listener processing is done.
 */
class FeedClickListener(
    private val firebaseEvent: FirebaseEvent?,
    feedDistance: Int,
    meta: Meta?,
    private val onClickAction: () -> Unit
) : View.OnClickListener, KoinComponent {

    /**
     * Resolved lazily from Koin, the first time a click carries an event.
     */
    private val analyticsManager: FirebaseAnalyticsManager by inject()

    /**
     * When an event is present, it is sent before onClickAction runs. A null event only skips
     * analytics; the action still runs.
     */
    override fun onClick(v: View) {
        firebaseEvent?.also { event ->
            analyticsManager.sendEvent(event)
        }
        onClickAction()
    }
}
