/*
 * Holds the cached widget data as one mutable string.
 */
package com.torneren.android.feature_widget.data

interface WidgetDataStore {
    var widgetData: String
}
