/*
 * Day labels, relative ones first and then weekdays, with case-insensitive lookup by name.
 */
package com.elnefen.magnumapi.network.model.unit

enum class UserFriendlyWeekDayAlias {
    TODAY,
    TOMORROW,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    companion object {
        /**
         * Returns null when nothing matches; "friday" yields FRIDAY.
         */
        fun getByName(name: String): UserFriendlyWeekDayAlias? {
            return entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
        }
    }
}
