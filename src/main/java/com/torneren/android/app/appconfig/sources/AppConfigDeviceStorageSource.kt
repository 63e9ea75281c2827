/*
 * Saves an AppConfig as JSON in a fixed file in the app's private files directory, and reads it
 * back. Both methods use that one file, so a load before any store fails with a Left. Writing uses
 * a plain Gson, while reading uses the custom instance. Errors from either method are returned as
 * a Left.
 */
package com.torneren.android.app.appconfig.sources

import android.content.Context
import com.google.gson.Gson
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.gson.AppGson
import com.elnefen.magnumapi.network.model.config.AppConfig
import java.io.File
import timber.log.Timber

private const val APPCONFIG_FILENAME = "appconfig_store.json"

class AppConfigDeviceStorageSource(
    private val context: Context
) : AppConfigWritableSource {

    override suspend fun store(appConfig: AppConfig): Either<Throwable, Unit> {
        Timber.tag(LOG_TAG)
        Timber.i("storing config")
        return try {
            val config = Gson().toJson(appConfig)
            // printWriter replaces any earlier file, so each store overwrites the previous config.
            // use closes the writer even if print throws.
            File(context.filesDir, APPCONFIG_FILENAME).printWriter().use { out ->
                out.print(config)
            }
            Either.Right(Unit)
        } catch (exception: Exception) {
            Either.Left(Exception("unexpected exception writing config to device: ", exception))
        }
    }

    override suspend fun loadAppConfig(): Either<Throwable, AppConfig> {
        Timber.tag(LOG_TAG)
        Timber.d("Loading config")
        // Declared outside the try so the error message can include whatever text was read. It
        // stays empty if the read itself failed.
        var json = ""
        return try {
            json = File(context.filesDir, APPCONFIG_FILENAME).readText()
            Either.Right(AppGson.CUSTOM.fromJson(json, AppConfig::class.java)!!)
        } catch (exception: Exception) {
            Either.Left(
                IllegalStateException(
                    "unexpected exception reading json file from device: $json",
                    exception
                )
            )
        }
    }
}
