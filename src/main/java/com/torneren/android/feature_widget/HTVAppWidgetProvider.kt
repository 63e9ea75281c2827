/*
 * Receives home-screen widget broadcasts and passes them to two Koin-injected helpers. Redraw
 * requests go to WidgetUIUpdater. Enabling the widget starts background jobs through
 * WidgetScheduler, and disabling it cancels them. Both helpers are resolved lazily on first use,
 * so Koin must be started before any broadcast arrives.
 */
package com.torneren.android.feature_widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_widget.schedule.WidgetScheduler
import com.torneren.android.feature_widget.ui.WidgetUIUpdater
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class HTVAppWidgetProvider : AppWidgetProvider(), KoinComponent {
    private val widgetScheduler: WidgetScheduler by inject()
    private val widgetUIUpdater: WidgetUIUpdater by inject()

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Timber.tag(LOG_TAG).d("onUpdate broadcast received")
        // All ids from the broadcast are redrawn in a single call.
        widgetUIUpdater.execute(appWidgetIds)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        Timber.tag(LOG_TAG).d("onAppWidgetOptionsChanged")
        // Only the resized widget is redrawn, and newOptions is ignored.
        widgetUIUpdater.execute(appWidgetId)
    }

    override fun onDisabled(context: Context?) {
        Timber.tag(LOG_TAG).d("onDisabled")
        // If there is no context, nothing is cancelled.
        context ?: return
        widgetScheduler.cancelJobs(context)
    }

    override fun onEnabled(context: Context?) {
        Timber.tag(LOG_TAG).d("onEnabled")
        context ?: return
        widgetScheduler.scheduleJobs(context)
    }
}
