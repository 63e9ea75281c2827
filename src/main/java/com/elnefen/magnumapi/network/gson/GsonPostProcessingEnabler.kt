/*
 * Wraps every type's delegate adapter so that values Gson has just read are cleaned up in place.
 * An AppConfig loses null or invalid standard alerts, a WidgetDataResponse has map() run on it,
 * and a DetailContent has its grafs replaced with the makeSafe() result. Writes pass straight
 * through. Because getDelegateAdapter skips this factory, the wrapper never wraps itself.
 */
package com.elnefen.magnumapi.network.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.entities.WidgetDataResponse
import com.elnefen.magnumapi.network.model.config.AlertsStandardItem
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.map

// Enables postprocessing of parsed values
class GsonPostProcessingEnabler : TypeAdapterFactory {
    internal fun removeNullGrafs(detailContent: DetailContent) {
        detailContent.grafs = detailContent.grafs.makeSafe()
    }

    /**
     * removeAll mutates the list in place. A null list is skipped, and the call then returns null.
     */
    internal fun removeUnsupportedAlertTypes(alertsStandardItems: ArrayList<AlertsStandardItem>?) =
        alertsStandardItems?.removeAll { it == null || !it.isValidAlert() }

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegateAdapter = gson.getDelegateAdapter(this, type)

        return object : TypeAdapter<T>() {
            // apply returns the parsed value itself, so read still yields what the delegate
            // produced. A null result matches no branch and is returned unchanged.
            override fun read(input: JsonReader) = delegateAdapter.read(input).apply {
                // here we can add post processing
                when (this) {
                    is AppConfig -> removeUnsupportedAlertTypes(this.alerts_standard)
                    is WidgetDataResponse -> this.map()
                    is DetailContent -> removeNullGrafs(this)
                }
            }

            override fun write(out: JsonWriter, value: T?) {
                delegateAdapter.write(out, value)
            }
        }
    }
}
