/*
 * Installs a FeedClickListener on the view, which sends the optional Firebase event before running
 * onClickAction.
 */
package com.torneren.android.utils.support

import android.view.View
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent

fun View.setOnFeedClickListener(firebaseEvent: FirebaseEvent? = null, feedDistance: Int, meta: Meta?, onClickAction: () -> Unit) {
    setOnClickListener(FeedClickListener(firebaseEvent, feedDistance, meta, onClickAction))
}
