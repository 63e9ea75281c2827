/*
 * Event that asks the activity to share the given item.
 */
package com.torneren.android.feature_gallery.ui

import com.torneren.android.app.domain.ShareableItem

data class ShareItemEvent(
    val shareableItem: ShareableItem
) : Event
