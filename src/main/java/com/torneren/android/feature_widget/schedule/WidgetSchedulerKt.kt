/*
 * Shared repeat intervals for the widget's periodic data and UI jobs.
 */
@file:JvmName("WidgetSchedulerKt")

package com.torneren.android.feature_widget.schedule

import java.util.concurrent.TimeUnit

const val WIDGET_UPDATE_DATA_WINDOW = 15L
const val WIDGET_UPDATE_UI_WINDOW = 15L
val WIDGET_UPDATES_TIMEUNIT = TimeUnit.MINUTES
