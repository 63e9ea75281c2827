/*
 * Pushes newly built RemoteViews to home-screen widgets. It looks up the widget IDs registered for
 * HTVAppWidgetProvider and reads each widget's minimum size from its options. It then asks
 * WidgetRemoteViewFactory for views at that size and hands them to AppWidgetManager.
 */
package com.torneren.android.feature_widget.ui

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.feature_widget.HTVAppWidgetProvider

import timber.log.Timber

class WidgetUIUpdater(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val widgetRemoteViewFactory: WidgetRemoteViewFactory
){
    /**
     * With no argument, every widget of this provider is updated; per-widget results are dropped,
     * so one failure does not stop the rest.
     */
    fun execute(widgetIds: IntArray = getWidgetIds(context)){
        widgetIds.forEach { widgetId ->
            execute(widgetId)
        }
    }

    fun execute(widgetId: Int): Either<Throwable, Unit>{
        Timber.tag(LOG_TAG).d("Updating app widget with id $widgetId")
        val bundle = appWidgetManager.getAppWidgetOptions(widgetId)
        // Bundle.getInt yields 0 when the host has not set the option, so the factory may receive
        // 0 for width or height.
        val width = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val height = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

        return try {
            appWidgetManager.updateAppWidget(widgetId, widgetRemoteViewFactory.getRemoteViews(context, width, height))
            Either.Right(Unit)
        } catch (t: Exception){
            Timber.tag(LOG_TAG).w(t, "Failed to updated app widget with id $widgetId")
            Either.Left(t)
        }
    }

    private fun getWidgetIds(context: Context): IntArray {
        val thisWidget = ComponentName(context, HTVAppWidgetProvider::class.java)
        val ids = appWidgetManager.getAppWidgetIds(thisWidget)
        Timber.tag(LOG_TAG).d("Found ${ids.size} widget(s)")
        return ids
    }

    fun hasActiveWidgets(context: Context): Boolean = getWidgetIds(context).isNotEmpty()
}
