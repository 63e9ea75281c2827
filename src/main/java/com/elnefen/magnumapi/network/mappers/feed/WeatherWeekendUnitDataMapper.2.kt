package com.elnefen.magnumapi.network.mappers.feed

/**
 * Index 0 is Sunday, so a weekday number counted from Sunday (0 to 6) indexes directly.
 */
internal val WEEKDAYS_NAMES = arrayOf(
    SUNDAY_NAME,
    MONDAY_NAME,
    TUESDAY_NAME,
    WEDNESDAY_NAME,
    THURSDAY_NAME,
    FRIDAY_NAME,
    SATURDAY_NAME
)

private const val SUNDAY_NAME: String = "Sunday"
private const val MONDAY_NAME: String = "Monday"
private const val TUESDAY_NAME: String = "Tuesday"
private const val WEDNESDAY_NAME: String = "Wednesday"
private const val THURSDAY_NAME: String = "Thursday"
private const val FRIDAY_NAME: String = "Friday"
private const val SATURDAY_NAME: String = "Saturday"
