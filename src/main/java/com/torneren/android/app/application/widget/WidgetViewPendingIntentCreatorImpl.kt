/*
 * Builds the PendingIntents that widget views use to open the main feed, an article's detail
 * screen or the weather screen. Each method wraps an explicit activity Intent with
 * PendingIntent.getActivity under its own fixed request code (2, 3 and 1), and every result is
 * immutable.
 */
package com.torneren.android.app.application.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.feed.weather.WeatherActivity
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_widget.ui.WidgetViewPendingIntentCreator

class WidgetViewPendingIntentCreatorImpl : WidgetViewPendingIntentCreator {
    override fun getMainActivityPendingIntent(context: Context): PendingIntent {
        val mainActivityIntent =
            Intent(
                context,
                MainActivity::class.java
            )
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and refreshes its extras,
        // while FLAG_IMMUTABLE stops the holder from changing the intent.
        return PendingIntent.getActivity(
            context,
            2,
            mainActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun getArticleDetailPendingIntent(context: Context, coid: Int): PendingIntent {
        val intent = ArticleDetailActivity.createIntent(context, coid)
        // Start in a new task and clear any activities above the target
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Every article shares request code 3, so FLAG_CANCEL_CURRENT cancels any earlier matching
        // PendingIntent and creates a new one carrying this coid.
        return PendingIntent.getActivity(
            context, 3, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun getWeatherPendingIntent(context: Context): PendingIntent {
        val mainActivityIntent =
            Intent(
                context,
                WeatherActivity::class.java
            )
        return PendingIntent.getActivity(
            context,
            1,
            mainActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
