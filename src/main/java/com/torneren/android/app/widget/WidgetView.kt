package com.torneren.android.app.widget

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Typeface
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.feed.weather.WeatherActivity
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.getWeatherIconDrawableResId
import com.torneren.android.app.widget.HTVWidgetProvider.Companion.getCachedWidgetData
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import torneren.android.feature_common.R
import com.torneren.android.app.R as AppR
import com.elnefen.magnumapi.network.model.data.WidgetData

/**
 * Builds the widget's RemoteViews from the data cached on HTVWidgetProvider; nothing here fetches
 * data, so a null cache renders placeholders.
 */
class WidgetView {
    companion object {
        fun getRemoteViews(context: Context, minWidth: Int, minHeight: Int): RemoteViews {
            val minResizableHeight = context.resources?.let { it.getDimension(R.dimen.widget_minimum_resizable_height) / it.displayMetrics.density }?.toInt()
            // Any height at or above the resizable-height dimension gets the expanded layout;
            // smaller heights get the single-row layout. The dimension is read in pixels, converted
            // to dp and truncated, so it compares with minHeight in dp.
            return if (minHeight >= minResizableHeight!!) getExpandedView(context, getCachedWidgetData()) else getMinimizedView(context, getCachedWidgetData())
        }

        /*
          Returns the minimized view for the widget that shows just the alerts and weather info in one row
         */
        private fun getMinimizedView(context: Context, data: WidgetData?): RemoteViews {
            // The minimized layout has no story or button views, so only the alerts, weather and
            // whole-row click target are bound.
            val remoteViews = RemoteViews(context.packageName, AppR.layout.widget_layout_minimized)

            remoteViews.setAlerts(data, context)
            remoteViews.setWeather(data, context)
            // Tapping the alerts and weather row opens MainActivity.
            remoteViews.setOnClickPendingIntent(AppR.id.top_part_container, getMainActivityPendingIntent(context))

            return remoteViews
        }

        /*
              Returns the expanded view for the widget that shows the following:
                1. Alerts and weather info in one row
                2. Top story title and its posted time
                3. Weather and top stories buttons
         */
        private fun getExpandedView(context: Context, data: WidgetData?): RemoteViews {
            val remoteViews = RemoteViews(context.packageName, AppR.layout.widget_layout_expanded)

            remoteViews.setAlerts(data, context)
            remoteViews.setWeather(data, context)
            remoteViews.setTopStory(data, context)
            remoteViews.setOnClickPendingIntent(AppR.id.top_part_container, getMainActivityPendingIntent(context))
            // The weather and top stories buttons exist only in the expanded layout; the top
            // stories button shares the MainActivity intent with the top row.
            remoteViews.setOnClickPendingIntent(AppR.id.weather_button, getWeatherPendingIntent(context))
            remoteViews.setOnClickPendingIntent(AppR.id.topstories_button, getMainActivityPendingIntent(context))

            return remoteViews
        }

        /*
            Alert count number and text bar
         */
        private fun RemoteViews.setAlerts(data: WidgetData?, ctx: Context) {
            // A null or empty alert list hides the count entirely rather than showing zero.
            if (data?.alerts?.alerts?.isNotEmpty() == true) {
                val text = ctx.getString(R.string.widget_alerts_count)
                // The string resource must hold a single format placeholder for the count.
                val format = String.format(text, data.alerts?.alerts?.size)
                setViewVisibility(AppR.id.alerts_number, View.VISIBLE)
                setTextViewText(AppR.id.alerts_number, format)
            } else {
                setViewVisibility(AppR.id.alerts_number, View.GONE)
            }
        }

        /*
           Weather symbol and temp bar
        */
        private fun RemoteViews.setWeather(data: WidgetData?, ctx: Context) {
            // With no data only the text is cleared; the weather icon keeps whatever the layout
            // defines.
            if (data == null) {
                setTextViewText(AppR.id.weather_description, "")
            } else {
                setImageViewResource(AppR.id.weather_symbol, getWeatherIconDrawableResId(data.icon))

                /*
                The conditions are shown only if they are not blank,
                otherwise just the temperature is shown before the city
                 */
                val temp = SpannableString("${data.temp}\u00b0${if (data.conditions.isNotBlank()) data.conditions else ""} ")
                // Bold covers temperature, degree sign, conditions and the trailing space, but not
                // the "in city" part appended after it.
                temp.setSpan(StyleSpan(BOLD), 0, temp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The separating space comes from the end of the bold span above, so "72°Sunny "
                // joins "in Boston" as "72°Sunny in Boston".
                val inCityName = "in ${data.city}"
                val finalText = TextUtils.concat(temp, inCityName)
                setTextViewText(AppR.id.weather_description, finalText)
            }
        }

        /*
            Top story title, top story posted time bar
         */
        private fun RemoteViews.setTopStory(data: WidgetData?, ctx: Context) {
            val topStory = data?.top_story?.story
            if (topStory == null) {
                setTextViewText(AppR.id.top_story, ctx.getString(R.string.widget_top_story_empty))
                // Even with no story, tapping the line still leads to the main feed instead of
                // doing nothing.
                setOnClickPendingIntent(AppR.id.top_story, getMainActivityPendingIntent(ctx))
            } else {
                val lastBuildDate = topStory.pub_date?.time
                // Relative time is added only when the date is positive and more than
                // PUB_DATE_MAX_MS in the past; fresh stories and future or missing dates show no
                // time.
                val relativeDate = if (lastBuildDate != null && lastBuildDate > 0 && lastBuildDate < (System.currentTimeMillis() - PUB_DATE_MAX_MS)) { //Show the relative time only for stories older than PUB_DATE_MAX_MS
                    SpannableString("  ${HtvDateUtils.toRelativeTimeText(lastBuildDate)}").apply {
                        setSpan(StyleSpan(Typeface.ITALIC), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The time is drawn italic at 70% of the text size, after two leading
                        // spaces that separate it from the title.
                        setSpan(RelativeSizeSpan(.7f), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else SpannableString("")

                val topStoryLabel = SpannableString("Top Story ").apply {
                    setSpan(StyleSpan(BOLD), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // A null title leaves just the label and any time.
                val concatenatedCharSequence = TextUtils.concat(topStoryLabel, topStory.title ?: "", relativeDate)
                setTextViewText(AppR.id.top_story, concatenatedCharSequence)
                setOnClickPendingIntent(AppR.id.top_story, getLaunchDetailPendingIntent(ctx, topStory.coid))
            }
        }

        /*
            Pending intents to launch the weather activity
        */
        private fun getWeatherPendingIntent(context: Context): PendingIntent {
            // Request codes 1, 2 and 3 keep the weather, main and detail PendingIntents distinct,
            // so FLAG_UPDATE_CURRENT on one does not replace another.
            return PendingIntent.getActivity(context,
                    1,
                    Intent(context, WeatherActivity::class.java),
                    FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        }

        /*
            Pending intents to launch the top stories activity
       */
        private fun getMainActivityPendingIntent(context: Context): PendingIntent {
            return PendingIntent.getActivity(context,
                    2,
                    Intent(context, MainActivity::class.java),
                    FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        }

        /*
           Pending intents to launch the details screen
        */
        private fun getLaunchDetailPendingIntent(context: Context, coid: Int): PendingIntent {
            val launchDetailIntent = ArticleDetailActivity.createIntent(context, coid)
            // The detail activity starts in a new task from the launcher and clears anything above
            // an existing instance.
            launchDetailIntent.flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK
            // The detail PendingIntent reuses a single request code, so each refresh points it at
            // the latest story's coid.
            return PendingIntent.getActivity(context, 3,
                    launchDetailIntent,
                    FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
