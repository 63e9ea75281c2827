package com.torneren.android.app.utils

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Shared, stateless date helpers; the quiet-mode settings are resolved through Koin on first use
 * of isInQuietTimeRange.
 */
object HtvDateUtils : KoinComponent{

    private val quietModePushSettings: QuietModePushSettings by inject()

    /**
     * Input is parsed as "HH:mm" via parseTime, so the calendar holds today's date at that time; a
     * parse failure inside parseTime already yields the current moment.
     */
    fun getCalendarFromDate(dateTime: String): Calendar {
        return try {
            val date = parseTime(dateTime)
            Calendar.getInstance().apply { time = date }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG)
            Timber.i("Date: $dateTime")
            Timber.tag("HtvDateUtils")
            Timber.e(e, "Error to get calendar from date")
            // Falls back to the current moment in the default zone rather than throwing.
            GregorianCalendar()
        }
    }

    /**
     * Returns null only if building the calendar throws; callers must handle null.
     */
    fun getCalendarFromDate(date: Date): Calendar? {
        try {
            return Calendar.getInstance().apply { time = date }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * @param hour Timezone instant hour 0-23
     *
     * @return true if current time is after given hour at given timezone
     */
    fun checkIfIsAfterHour(hour: Int, tz: String): Boolean {
        // A blank zone id is treated as "not after", so no time check is made.
        if (tz.isBlank()) return false
        val nowTimezoneInstant = Calendar.getInstance()
        // An unknown zone id is resolved by TimeZone.getTimeZone to GMT, not rejected.
        nowTimezoneInstant.timeZone = TimeZone.getTimeZone(tz)
        // Inclusive: with hour 18, 18:00 in that zone already counts as after.
        return nowTimezoneInstant.get(Calendar.HOUR_OF_DAY) >= hour
    }


    /**
     * Returns an empty string on any formatting failure, e.g. an invalid pattern.
     */
    fun getDateInFormat(date: Date, tz: String?, format: String): String {
        try {
            val timezone: TimeZone? = tz?.let {
                TimeZone.getTimeZone(it)
            } ?: TimeZone.getDefault()
            // Locale.US keeps month names and AM/PM markers in English regardless of device
            // locale.
            val sdf = SimpleDateFormat(format, Locale.US)
            if (timezone != null) {
                sdf.timeZone = timezone
            }
            return sdf.format(date)
        } catch (e: Exception) {
            Timber.tag(LOG_TAG)
            Timber.i("Date: $date")
            Timber.tag(LOG_TAG)
            Timber.i("tz: $tz")
            Timber.tag(LOG_TAG)
            Timber.i("format: $format")
            Timber.tag("HtvDateUtils")
            Timber.e(e, "Error formatting getDateInFormat")
        }
        return ""
    }


    fun getMonthDayYearDate(date: Date, tz: String?): String {
        return getDateInFormat(date, tz, "MMM dd, yyyy")
    }


    /**
     * @param startTimeStr expected in HH:mm
     * @param endTimeStr expected in HH:mm
     */
    fun getStringTimeFormat(
        context: Context,
        startTimeStr: String,
        endTimeStr: String
    ): String {

        // Either side missing means no range is shown at all.
        if (startTimeStr.isEmpty() || endTimeStr.isEmpty()) {
            return ""
        }

        var startTime: String = startTimeStr
        var endTime: String = endTimeStr

        // In 24-hour mode the inputs are returned as given, e.g. "18:30 - 20:00"; otherwise "06:30
        // PM - 08:00 PM".
        if (!DateFormat.is24HourFormat(context)) {
            val dateFormat = SimpleDateFormat("hh:mm a", Locale.US)
            // On failure each side keeps its raw "HH:mm" text.
            try {
                startTime = dateFormat.format(parseTime(startTimeStr))
                endTime = dateFormat.format(parseTime(endTimeStr))
            } catch (e: Exception) {
                e.printStackTrace()

                Timber.tag(LOG_TAG)
                Timber.i("startTimeStr: $startTimeStr")
                Timber.tag(LOG_TAG)
                Timber.i("endTimeStr: $endTimeStr")
                Timber.tag(LOG_TAG)
                Timber.e(e, "getStringTimeFormat")
            }
        }
        return "$startTime - $endTime"
    }


    /**
     * Given a string with format "HH:mm", converts to Date object using today values
     * on HH and mm, and today year, month and day
     *
     * @param time expected in "HH:mm" format (24 hours format)
     */
    fun parseTime(time: String): Date {
        return try {
            val dateFormat = SimpleDateFormat("HH:mm", Locale.US)
            // Parsed in the default zone so the time-of-day matches local clock time after today's
            // date is applied.
            dateFormat.timeZone = TimeZone.getDefault()
            // Without a date, parse yields 1 Jan 1970, which applyTodayDate then moves to today.
            val date = dateFormat.parse(time)!!

            applyTodayDate(date)

        } catch (e: Exception) {
            Timber.tag(LOG_TAG)
            Timber.i("time: $time")
            Timber.tag("HtvDateUtils")
            Timber.e(e, "Error parse date from time string")
            // An unparseable string becomes "now".
            Date()
        }
    }

    /**
     * Receive a date and change year, month and month day to today values
     *
     * @param date to be changed
     *
     * @return same date with changed year, month and month day
     */
    fun applyTodayDate(date: Date): Date {
        try {
            val cal = GregorianCalendar()
            cal.time = date

            val todayCal = Calendar.getInstance()
            // Only day, month and year are copied from today; hour, minute and second stay from
            // the input.
            cal.set(Calendar.DAY_OF_MONTH, todayCal[Calendar.DAY_OF_MONTH])
            cal.set(Calendar.MONTH, todayCal[Calendar.MONTH])
            cal.set(Calendar.YEAR, todayCal[Calendar.YEAR])

            return cal.time
        } catch (e: Exception) {
            Timber.tag(LOG_TAG)
            Timber.i("Date: $date")
            Timber.tag("HtvDateUtils")
            Timber.e(e, "Error to set date for today")
        }
        // Reached only after an exception; returns the current moment.
        return Date()
    }


    /**
     * Check if the current time is between the quiet mode start and end times
     * if startTime > endTime, consider as an period on the night
     * if startTime = endTime, consider as 24 hours
     * if is 24 hours -> always return true
     *
     * Start and end times are read from the quiet mode push settings, in format HH:MM
     *
     * @return if current time is between the quiet mode start and end times
     */
    fun isInQuietTimeRange(): Boolean {

        if (quietModePushSettings.pushQuietModeEnabled) {
            val startTime = quietModePushSettings.startTimePush // should be in format HH:MM
            val endTime = quietModePushSettings.endTimePush // should be in format HH:MM

            try {
                val now = Date()
                val start : Date = HtvDateUtils.parseTime(startTime) // convert start time string to Date object
                val end : Date = HtvDateUtils.parseTime(endTime) //convert end time string to Date obj

                // Start and end are both placed on today, so 22:00-06:00 gives start after end and
                // takes the overnight branch.
                if (start.before(end)) {
                    // if startTime < endTime
                    // Returns true if current is between start and endTime
                    return (now.after(start) && now.before(end))
                } else {
                    // if startTime >= endTime
                    // consider as an period on the night
                    // Returns false if current is between endTime and startTime
                    if (now.after(end) && now.before(start)) {
                        // Equal start and end never satisfy this check, so the whole day counts as
                        // quiet.
                        return false
                    } else {
                        return true
                    }
                }
            } catch (e: Exception) {
                Timber.tag(LOG_TAG)
                Timber.i("startTime: $startTime")
                Timber.tag(LOG_TAG)
                Timber.i("endTime: $endTime")
                Timber.tag(LOG_TAG)
                Timber.e(e, "isInTimeRange")
            }
        }

        // if everything else fails, allow the notification to be shown
        return false
    }

    /**
     * Returns a string converted to Accessibility formatted using:
     * If last 2 mins -> 1 minute
     * If last 55 mins fro now -> x minutes
     * If last 2 hours from now -> 1 hour
     * If last 24 hours from now -> x hours
     * If last 7 days from now -> using default converter Date.getRelativeTimeSpanString
     * If > 7 days from now -> using default converter Date.getRelativeTimeSpanString
     *
     * @param time in milliseconds
     */
    fun toAccessibilityRelativeTimeText(time: Long): CharSequence {

        val now = System.currentTimeMillis()
        // A future time gives a negative delta and falls into the first branch.
        val delta = now - time

        // less than 2 mins, "1 minute" (for Text To Speech)
        if (delta < 2 * DateUtils.MINUTE_IN_MILLIS) {
            return "1 minute"
        }

        // less than 55 mins, Plurals - in minutes (for Text To Speech)
        if (delta < 55 * DateUtils.MINUTE_IN_MILLIS) {
            // Integer division: 54 min 59 s gives "54 minutes".
            val minutes: Long = delta / DateUtils.MINUTE_IN_MILLIS
            return "$minutes minutes"
        }

        // less than 2 hours, "1 hour" (for Text To Speech)
        if (delta < 2 * DateUtils.HOUR_IN_MILLIS) {
            return "1 hour"
        }

        // less than 24 hours, Plurals - in timeline header (for Text To Speech)
        if (delta < 24 * DateUtils.HOUR_IN_MILLIS) {
            // Integer division: 23 h 59 min gives "23 hours".
            val hours: Long = delta / DateUtils.HOUR_IN_MILLIS
            return "$hours hours"
        }

        // 24 hours or more, default Date Converter (for Text To Speech)
        return DateUtils.getRelativeTimeSpanString(
            time,
            System.currentTimeMillis(),
            DateUtils.WEEK_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_MONTH
        )
    }


    /**
     * Returns a string converted to formatted using:
     * If last 2 mins -> 1m
     * If last 55 mins fro now -> x min
     * If last 2 hours from now -> 1 h
     * If last 24 hours from now -> x h
     * If last 7 days from now -> using default converter Date.getRelativeTimeSpanString
     * If > 7 days from now -> using default converter Date.getRelativeTimeSpanString
     *
     * @param time in milliseconds
     */
    fun toRelativeTimeText(time: Long): CharSequence {

        val now = System.currentTimeMillis()
        val delta = now - time

        // less than 2 mins, "1m"
        if (delta < 2 * DateUtils.MINUTE_IN_MILLIS) {
            return "1m"
        }

        // less than 55 mins, Plurals - in minutes
        if (delta < 55 * DateUtils.MINUTE_IN_MILLIS) {
            // Integer division truncates, e.g. 10.9 minutes shows as "10min".
            val minutes: Long = delta / DateUtils.MINUTE_IN_MILLIS
            return "${minutes}min"
        }

        // less than 2 hours, "1 hour"
        if (delta < 2 * DateUtils.HOUR_IN_MILLIS) {
            return "1h"
        }

        // less than 24 hours, Plurals - in timeline header
        if (delta < 24 * DateUtils.HOUR_IN_MILLIS) {
            // Integer division truncates, e.g. 5.8 hours shows as "5h".
            val hours: Long = delta / DateUtils.HOUR_IN_MILLIS
            return "${hours}h"
        }

        // 24 hours or more, default Date Converter
        return DateUtils.getRelativeTimeSpanString(
            time,
            System.currentTimeMillis(),
            DateUtils.WEEK_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_MONTH
        )
    }
    /**
     * The instant is used, so the zone of the value does not change the result.
     */
    fun toAccessibilityRelativeTimeText(time: ZonedDateTime) = this.toAccessibilityRelativeTimeText(time.toInstant().toEpochMilli())
    fun  toRelativeTimeText(time: ZonedDateTime) = this.toRelativeTimeText(time.toInstant().toEpochMilli())
}
