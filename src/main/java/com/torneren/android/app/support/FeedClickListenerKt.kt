/*
 * Installs a FeedClickListener on a view, replacing any existing click listener. firebaseEvent
 * defaults to null, so by default only the analytics-service event is sent.
 */
package com.torneren.android.app.support

import android.view.View
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent

fun View.setOnFeedClickListener(
    firebaseEvent: FirebaseEvent? = null,
    feedDistance: Int,
    meta: Meta?,
    onClickAction: () -> Unit
) {
    setOnClickListener(
        FeedClickListener(
            firebaseEvent,
            feedDistance,
            meta,
            onClickAction
        )
    )
}
