/*
 * Keeps the widget's data as one string under a single storage key, read with an empty-string
 * default and written unchanged on each set.
 */
package com.torneren.android.app.utils.preferences

import com.torneren.android.feature_widget.data.WidgetDataStore

/**
 * Implementation of WidgetDataStore that uses BasePreferencesStorage
 */
class WidgetPreferences(private val storage: BasePreferencesStorage) : WidgetDataStore {
    
    override var widgetData: String
        get() {
            return storage.getString("widget_data", "")
        }
        set(data) {
            storage.saveString("widget_data", data)
        }

}
