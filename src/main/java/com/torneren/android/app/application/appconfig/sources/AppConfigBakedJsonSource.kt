/*
 * Loads an AppConfig from a JSON file packaged as a raw Android resource, parsing it with the
 * shared custom Gson instance and returning any failure as Either.Left instead of throwing.
 */
package com.torneren.android.app.application.appconfig.sources

import android.content.Context

import androidx.annotation.RawRes

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.gson.AppGson
import com.elnefen.magnumapi.network.model.config.AppConfig

import timber.log.Timber

class AppConfigBakedJsonSource(
	private val context: Context,
	@RawRes private val jsonRawResourceId: Int,
) : AppConfigSource {
	override suspend fun loadAppConfig(): Either<Throwable, AppConfig> {
		Timber.tag(LOG_TAG).i("load")
		
		return try {
			// Reads the whole resource as text, and use closes the reader even when reading fails;
			// a bad resource id throws here and ends in the catch below.
			val jsonString = context.resources.openRawResource(jsonRawResourceId).bufferedReader().use { it.readText() }
			
			AppGson.CUSTOM.fromJson(jsonString, AppConfig::class.java)?.let { Either.Right(it) }
				?: Either.Left(IllegalStateException("Failed to parse AppConfig from JSON resource"))
		} catch (ex: Exception) {
			Either.Left(IllegalStateException("unexpected exception reading json file resources", ex))
		}
	}
}
