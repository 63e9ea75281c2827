/*
 * Defines the four-hour cutoff (14,400,000 ms) past which widget stories show relative time.
 */
@file:JvmName("WidgetViewKt")

package com.torneren.android.app.widget

const val PUB_DATE_MAX_MS = 4 * 60 * 60 * 1000L // 4 hours
