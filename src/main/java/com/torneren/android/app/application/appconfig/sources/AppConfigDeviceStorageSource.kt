/*
 * Persists an AppConfig as JSON in the app's private files directory and reads it back later. Both
 * operations catch every Exception and report it as Either.Left, so a load before any store fails
 * because the file does not exist yet.
 */
package com.torneren.android.app.application.appconfig.sources

import android.content.Context

import com.google.gson.Gson
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.gson.AppGson
import com.elnefen.magnumapi.network.model.config.AppConfig

import java.io.File
import java.io.IOException
import java.io.PrintWriter

import timber.log.Timber

private const val FILE_NAME = "appconfig_store.json"

class AppConfigDeviceStorageSource(
	private val context: Context,
) : AppConfigWritableSource {
	override suspend fun loadAppConfig(): Either<Throwable, AppConfig> {
		Timber.tag(LOG_TAG).d("Loading config")
		// Declared outside the try so the catch message can include the text read before parsing
		// failed; it stays empty when reading the file itself failed.
		var jsonString = ""
		
		return try {
			jsonString = File(context.filesDir, FILE_NAME).readText()
			
			AppGson.CUSTOM.fromJson(jsonString, AppConfig::class.java)?.let { Either.Right(it) }
				?: Either.Left(IllegalStateException("Failed to parse AppConfig from storage: $jsonString"))
		} catch (ex: Exception) {
			Either.Left(
				IllegalStateException("unexpected exception reading json file from device: $jsonString", ex),
			)
		}
	}
	
	override suspend fun store(appConfig: AppConfig): Either<Throwable, Unit> {
		Timber.tag(LOG_TAG).i("storing config")
		
		return try {
			val file = Gson().toJson(appConfig)
			val outFile = File(context.filesDir, FILE_NAME)
			val writer = PrintWriter(outFile.bufferedWriter())
			writer.use { out ->
				out.print(file)
			}
			// PrintWriter swallows IOExceptions and only records them in this flag, so the flag is
			// read after use has closed the writer, and an error is rethrown to reach the catch.
			if (writer.checkError()) {
				throw IOException("error writing config file")
			}
			
			Either.Right(Unit)
		} catch (ex: Exception) {
			Either.Left(Exception("unexpected exception writing config to device: ", ex))
		}
	}
}
