/*
 * Builds the RemoteViews for a home-screen widget from cached widget data, choosing an expanded or
 * a minimized layout by the height the host reports. getRemoteViews reads the cache once and hands
 * the same possibly-null WidgetData to the chosen builder. The builder then fills alerts, weather,
 * the station logo and click intents onto one RemoteViews; the expanded layout also fills the top
 * story. A null WidgetData goes through every step and produces placeholder text instead of
 * failing. Collaborators come through the Dependencies interface, whose default takes most of them
 * from Koin, so tests can replace them.
 */
package com.torneren.android.feature_widget.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.VisibleForTesting
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.data.WidgetData
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.WeatherDrawableResolverImpl
import com.torneren.android.feature_widget.R
import com.torneren.android.feature_widget.domain.WidgetRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds no state of its own beyond dependencies, so repeated calls with the same cache contents
 * produce equivalent views.
 */
class WidgetRemoteViewFactory(
    @get:VisibleForTesting internal val dependencies: Dependencies = DefaultDependencies()
) : KoinComponent {

    /**
     * minHeight is in dp, so the threshold is converted before comparing: a 180px dimension at
     * density 2.0 gives 90, so minHeight 90 picks the expanded layout and 89 the minimized one;
     * toInt truncates, so 181px gives 90 too.
     */
    fun getRemoteViews(context: Context, minWidth: Int, minHeight: Int): RemoteViews {
        // In case the user resizes the widget; the dimension is converted to dp, the unit of minHeight
        val minResizeHeight = (context.resources.getDimension(R.dimen.widget_minimum_resizable_height) / context.resources.displayMetrics.density).toInt()
        // Read once and shared by every configure step, so all parts of one widget render from the
        // same snapshot.
        val widgetData = getCachedWidgetData()

        return if (minHeight >= minResizeHeight) {
            getExpandedView(context, widgetData)
        } else {
            getMinimizedView(context, widgetData)
        }
    }

    /**
     * Any repository result that rightOrNull turns into null leaves the whole widget in its empty
     * state.
     */
    @VisibleForTesting
    internal fun getCachedWidgetData(): WidgetData? = dependencies.widgetRepository.getCachedWidgetData().rightOrNull()

    @VisibleForTesting
    internal fun getExpandedView(context: Context, data: WidgetData?): RemoteViews {
        // Starts from a fresh RemoteViews each time, so every view the layout uses must be set
        // here or it keeps the layout's default.
        return dependencies.createRemoteViews(context.packageName, R.layout.widget_layout_expanded).apply {
            configureAlerts(data, context, this)
            configureWeather(data, this)
            configureTopStory(data, context, this)

            // Include Station Logo in view
            setStationLogo(this)
            setAllPendingIntents(context, this)
        }
    }

    @VisibleForTesting
    internal fun getMinimizedView(context: Context, data: WidgetData?): RemoteViews {
        // The minimized layout has no top story and gives only the top container a click target.
        return dependencies.createRemoteViews(context.packageName, R.layout.widget_layout_minimized).apply {
            configureAlerts(data, context, this)
            configureWeather(data, this)
            // Include Station Logo in view
            setStationLogo(this)
            setMainActivityIntent(context, this)
        }
    }

    @VisibleForTesting
    internal fun configureAlerts(data: WidgetData?, ctx: Context, remoteViews: RemoteViews) {
        // False when data, the alerts wrapper or the list is null, or when the list is empty; any
        // of these hides the alert count.
        val hasAlerts = data?.alerts?.alerts?.isNotEmpty() ?: false
        if (hasAlerts) {
            showAlerts(ctx, remoteViews, data?.alerts?.alerts?.size ?: 0)
        } else {
            hideAlerts(remoteViews)
        }
    }

    @VisibleForTesting
    internal fun showAlerts(ctx: Context, remoteViews: RemoteViews, alertCount: Int) {
        // The string resource is expected to hold one format slot for the count, so three alerts
        // fill it with 3.
        val alertsText = ctx.getString(torneren.android.feature_common.R.string.widget_alerts_count).format(alertCount)
        remoteViews.setViewVisibility(R.id.alerts_number, View.VISIBLE)
        remoteViews.setTextViewText(R.id.alerts_number, alertsText)
    }

    @VisibleForTesting
    internal fun hideAlerts(remoteViews: RemoteViews) {
        remoteViews.setViewVisibility(R.id.alerts_number, View.GONE)
    }

    @VisibleForTesting
    internal fun configureWeather(data: WidgetData?, remoteViews: RemoteViews) {
        // Only the description is cleared for null data; the weather icon keeps whatever the
        // layout defines.
        if (data == null) {
            setEmptyWeatherText(remoteViews)
        } else {
            setWeatherIcon(data, remoteViews)
            setWeatherDescription(data, remoteViews)
        }
    }

    @VisibleForTesting
    internal fun setEmptyWeatherText(remoteViews: RemoteViews) {
        remoteViews.setTextViewText(R.id.weather_description, "")
    }

    @VisibleForTesting
    internal fun setWeatherIcon(data: WidgetData, remoteViews: RemoteViews) {
        remoteViews.setImageViewResource(R.id.weather_symbol, dependencies.weatherDrawableResolver.getWeatherIconDrawableResId(data.icon))
    }

    @VisibleForTesting
    internal fun setWeatherDescription(data: WidgetData, remoteViews: RemoteViews) {
        val formattedTemp = getFormattedTemperature(data)
        // With temp 72, conditions "Sunny" and city "Springfield" the text reads "72°Sunny in
        // Springfield", with only "72°Sunny " in bold; TextUtils.concat keeps the span from the
        // first part.
        val weatherDescription = "in ${data.city}"
        remoteViews.setTextViewText(R.id.weather_description, TextUtils.concat(formattedTemp, weatherDescription))
    }

    @VisibleForTesting
    internal fun getFormattedTemperature(data: WidgetData): SpannableString {
        val tempText = getFormattedTemperatureText(data)

        return SpannableString(tempText).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @VisibleForTesting
    internal fun getFormattedTemperatureText(data: WidgetData): String {
        // A whitespace-only conditions value is dropped, so "  " gives "72° " rather than "72°
        // ".
        val condition = if (data.conditions.isBlank()) "" else data.conditions
        return "${data.temp}°$condition "
    }

    @VisibleForTesting
    internal fun configureTopStory(data: WidgetData?, ctx: Context, remoteViews: RemoteViews) {
        // Null when data, top_story or story is null; all of these fall to the empty message.
        val topStory = data?.top_story?.story

        if (topStory == null) {
            remoteViews.setTextViewText(R.id.top_story, ctx.getString(torneren.android.feature_common.R.string.widget_top_story_empty))
            // Without a story the tap opens the main activity instead of an article.
            remoteViews.setOnClickPendingIntent(R.id.top_story, dependencies.pendingIntentCreator.getMainActivityPendingIntent(ctx))
        } else {
            showTopStory(topStory, ctx, remoteViews)
        }
    }

    @VisibleForTesting
    internal fun showTopStory(topStory: Any, ctx: Context, remoteViews: RemoteViews) {
        // The story is typed Any, so only a MediaStub is rendered; any other type gets the same
        // empty message and main-activity tap as a missing story.
        if (topStory is MediaStub) {
            val topStoryText = SpannableString("Top Story")
            val pubDateTimestamp = topStory.pub_date?.time
            val pubDate = createPubDateSpan(pubDateTimestamp)

            // The trailing space separates the bold label from the plain title that follows.
            val spannableTopStory = SpannableString("$topStoryText ").apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // A null title becomes an empty string, and pubDate may itself be empty, leaving just
            // "Top Story ".
            remoteViews.setTextViewText(R.id.top_story, TextUtils.concat(spannableTopStory, topStory.title ?: "", pubDate))
            remoteViews.setOnClickPendingIntent(R.id.top_story,
                dependencies.pendingIntentCreator.getArticleDetailPendingIntent(ctx, topStory.coid))
        } else {
            remoteViews.setTextViewText(R.id.top_story, ctx.getString(torneren.android.feature_common.R.string.widget_top_story_empty))
            remoteViews.setOnClickPendingIntent(R.id.top_story, dependencies.pendingIntentCreator.getMainActivityPendingIntent(ctx))
        }
    }

    @VisibleForTesting
    internal fun createPubDateSpan(timestamp: Long?): SpannableString {
        // The relative time is only shown for stories older than PUB_DATE_MAX_MS (four hours): one
        // published five hours ago gets "  5 hours ago"-style text, one from an hour ago gets an
        // empty span. Null, zero, negative and future timestamps also give an empty span.
        return if (timestamp != null && timestamp > 0 && timestamp < (System.currentTimeMillis() - PUB_DATE_MAX_MS)) {
            createTimeAgoSpan(timestamp)
        } else {
            SpannableString("")
        }
    }

    @VisibleForTesting
    internal fun createTimeAgoSpan(timestamp: Long): SpannableString {
        val timeAgoText = dependencies.getTimeAgoText(timestamp)
        // The two leading spaces set the age apart from the title; italic and 70% size both span
        // the whole string, spaces included.
        return SpannableString("  $timeAgoText").apply {
            setSpan(StyleSpan(Typeface.ITALIC), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(.7f), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    @VisibleForTesting
    internal fun setStationLogo(remoteViews: RemoteViews) {
        // The launcher icon resource from the resolver serves as the station logo.
        val launcherIconId = dependencies.stationResourceResolver.getLauncherIconResId()
        remoteViews.setImageViewResource(R.id.widget_station_logo, launcherIconId)
    }

    @VisibleForTesting
    internal fun setAllPendingIntents(context: Context, remoteViews: RemoteViews) {
        // One main-activity intent is reused for both the top container and the top-stories
        // button.
        val mainActivityPendingIntent = dependencies.pendingIntentCreator.getMainActivityPendingIntent(context)
        val weatherPendingIntent = dependencies.pendingIntentCreator.getWeatherPendingIntent(context)

        remoteViews.setOnClickPendingIntent(R.id.top_part_container, mainActivityPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.weather_button, weatherPendingIntent)
        remoteViews.setOnClickPendingIntent(R.id.topstories_button, mainActivityPendingIntent)
    }

    @VisibleForTesting
    internal fun setMainActivityIntent(context: Context, remoteViews: RemoteViews) {
        val mainActivityPendingIntent = dependencies.pendingIntentCreator.getMainActivityPendingIntent(context)
        remoteViews.setOnClickPendingIntent(R.id.top_part_container, mainActivityPendingIntent)
    }

    @VisibleForTesting
    interface Dependencies {
        fun createRemoteViews(packageName: String, layoutId: Int): RemoteViews
        val weatherDrawableResolver: WeatherDrawableResolver
        fun getTimeAgoText(timestamp: Long): CharSequence
        val stationResourceResolver: StationResourceResolver
        val widgetRepository: WidgetRepository
        val pendingIntentCreator: WidgetViewPendingIntentCreator
    }

    @VisibleForTesting
    class DefaultDependencies : KoinComponent, Dependencies {
        override fun createRemoteViews(packageName: String, layoutId: Int): RemoteViews {
            // Builds a real RemoteViews for the given package and layout; tests can override this
            // to avoid it.
            return RemoteViews(packageName, layoutId)
        }

        /**
         * Created directly on first access rather than taken from Koin.
         */
        override val weatherDrawableResolver: WeatherDrawableResolver by lazy { WeatherDrawableResolverImpl() }

        override fun getTimeAgoText(timestamp: Long): CharSequence {
            // Turns the publish timestamp into the relative text used by createTimeAgoSpan.
            return HtvDateUtils.toRelativeTimeText(timestamp)
        }

        /**
         * These three are resolved from Koin on first access, so a missing Koin definition
         * surfaces only when a view is first built.
         */
        override val stationResourceResolver: StationResourceResolver by inject()
        override val widgetRepository: WidgetRepository by inject()
        override val pendingIntentCreator: WidgetViewPendingIntentCreator by inject()
    }
}

// 4 hours
const val PUB_DATE_MAX_MS = 14400000L
