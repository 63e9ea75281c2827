/*
 * Keeps the whole zip query map as one Gson JSON string in the tracker's zipQueries property. An
 * empty string means nothing is saved. saveZipQueries overwrites the full string, so callers pass
 * the complete map each time. loadZipQueries returns an empty map both when nothing is stored and
 * when parsing fails.
 */
package com.torneren.android.app.utils.location

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elnefen.magnumapi.network.gson.AppGson
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class ZipQueryStorage(
    private val activeZipTracker: IActiveZipTracker,
    private val gson: Gson = AppGson.CUSTOM
) : IZipQueryStorage {

    override val hasNoSavedQueries: Boolean
        get() = activeZipTracker.zipQueries.isEmpty()

    override fun loadZipQueries(): Map<String, ZipQuery> {
        val jsonOrEmpty = activeZipTracker.zipQueries

        if (jsonOrEmpty.isEmpty()) {
            Timber.tag(LOG_TAG).d("No saved ZipQueries. Initializing empty.")
            return emptyMap()
        } else {
            return try {
                // The anonymous TypeToken subclass keeps the generic Map<String, ZipQuery> type at
                // runtime, so Gson builds ZipQuery values rather than plain maps.
                val type = object : TypeToken<Map<String, ZipQuery>>() {}.type

                Timber.tag(LOG_TAG)
                    .v("recovering queries from json: $jsonOrEmpty")
                val recoveredQueryMap = gson.fromJson<Map<String, ZipQuery>>(jsonOrEmpty, type)
                Timber.tag(LOG_TAG)
                    .d("recovered queries from json: ${recoveredQueryMap.values}")

                recoveredQueryMap
            } catch (e: Throwable) {
                Timber.tag(LOG_TAG).i("json: $jsonOrEmpty")
                Timber.tag(LOG_TAG).e(e, "Unable to parse saved ZipQueries. Returning empty map.")

                emptyMap()
            }
        }
    }

    override fun saveZipQueries(zipQueries: Map<String, ZipQuery>) {
        val json = gson.toJson(zipQueries)
        activeZipTracker.zipQueries = json
    }

}
