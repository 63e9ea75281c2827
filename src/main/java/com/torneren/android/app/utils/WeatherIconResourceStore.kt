/*
 * Holds one mutable weather icon resource ID that implementers read and write.
 */
package com.torneren.android.app.utils

interface WeatherIconResourceStore {
    var weatherIconResId: Int
}
