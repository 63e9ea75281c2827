/*
 * Declares how PendingIntents are obtained for weather, for an article detail identified by coid,
 * and for the main activity.
 */
package com.torneren.android.feature_widget.ui

import android.app.PendingIntent
import android.content.Context

interface WidgetViewPendingIntentCreator {
    fun getWeatherPendingIntent(context: Context): PendingIntent
    fun getArticleDetailPendingIntent(context: Context, coid: Int): PendingIntent
    fun getMainActivityPendingIntent(context: Context): PendingIntent
}
