package com.torneren.android.app.feature_settings.ui.push.adapter

/**
 * Named values matching the two view types and the count the adapter returns.
 */
const val VIEW_TYPE_ALERT_SWITCH = 0

const val VIEW_TYPE_ALERT_ARROW = 1

const val VIEW_TYPE_COUNT = 2
