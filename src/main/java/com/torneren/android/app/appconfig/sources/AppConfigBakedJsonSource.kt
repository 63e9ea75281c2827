/*
 * Loads an AppConfig from a JSON raw resource bundled with the app, reading the whole text and
 * parsing it with the custom Gson instance; any failure is returned as a Left rather than thrown.
 */
package com.torneren.android.app.appconfig.sources

import android.content.Context
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.gson.AppGson
import com.elnefen.magnumapi.network.model.config.AppConfig
import timber.log.Timber

/**
 * AppConfig data from res/raw
 *
 * @param jsonRawResourceId res/raw resource id (such as R.raw.res_id_for_json)
 */
class AppConfigBakedJsonSource(
    private val context: Context,
    private val jsonRawResourceId: Int
) : AppConfigSource {

    override suspend fun loadAppConfig(): Either<Throwable, AppConfig> {
        Timber.tag(LOG_TAG)
        Timber.i("load")

        return try {
            val json = context.resources.openRawResource(jsonRawResourceId)
                .bufferedReader().use { it.readText() }
            // The !! turns a null parse result, as Gson gives for empty input, into an exception
            // that the catch below wraps as a Left.
            Either.Right(AppGson.CUSTOM.fromJson(json, AppConfig::class.java)!!)
        } catch (exception: Exception) {
            Either.Left(IllegalStateException("unexpected exception reading json file resources", exception))
        }
    }
}
