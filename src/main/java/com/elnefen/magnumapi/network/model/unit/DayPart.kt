/*
 * Splits a day into its daytime and nighttime halves.
 */
package com.elnefen.magnumapi.network.model.unit

enum class DayPart {
    DAY,
    NIGHT
}
