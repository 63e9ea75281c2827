/*
 * Links a remote source to a string store. Fresh data always comes from the remote. The cache
 * stores it as JSON written and read by the same AppGson.CUSTOM instance, so the saved and loaded
 * formats match.
 */
package com.torneren.android.feature_widget.domain

import com.google.gson.Gson
import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.gson.AppGson
import com.elnefen.magnumapi.network.model.data.WidgetData
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_widget.data.WidgetDataStore
import com.torneren.android.feature_widget.data.WidgetRemoteDataSource
import timber.log.Timber

class WidgetRepository(
    private val widgetRemoteDataSource: WidgetRemoteDataSource,
    private val widgetDataStore: WidgetDataStore,
) {
    private val gson: Gson = AppGson.CUSTOM

    suspend fun getWidgetData(): Either<Throwable, WidgetData> =
        widgetRemoteDataSource.getWidgetData()

    fun getCachedWidgetData(): Either<Throwable, WidgetData> =
        try {
            val json = widgetDataStore.widgetData
            val data = gson.fromJson(json, WidgetData::class.java)
            Either.Right(data)
        } catch (e: Throwable) {
            Timber.tag(LOG_TAG).e(e, "Error deserializing widget json")
            Either.Left(e)
        }


    fun saveWidgetData(widgetData: WidgetData) {
        // This replaces the whole previous cache entry.
        val json = gson.toJson(widgetData)
        widgetDataStore.widgetData = json
    }
}
