package com.sydalor.core

import androidx.lifecycle.ProcessLifecycleOwner
import co.touchlab.stately.collections.ConcurrentMutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray

/**
 * Errors are collected in errorStash and posted later, not sent when recorded. Nothing is recorded
 * or posted unless CoreSettings.isAutoPrefetchEnabled() is true.
 */
object CoreErrorReporting {
    val errorStash: ConcurrentMutableList<CoreCompositeError> = ConcurrentMutableList<CoreCompositeError>()

    /**
     * The ErrorReporting class
     * This class will post error logs to the server
     *
     * will post errors when the app is stopped
     * will post errors when the app is launched
     */
    init {
        // The first access to this object flushes any crash log saved by a previous run, then
        // registers a listener that flushes again each time the app stops.
        if(CoreSettings.isAutoPrefetchEnabled()) {
            val scope = MainScope()
            scope.launch {
                postErrorLogs()
                ProcessLifecycleOwner.get().lifecycle.addObserver(CoreErrorUtil.NativoErrorLifecycleListener())
            }
        }
    }

    /**
     * Stashes the error if it carries a message or an underlying error
     */
    @JvmStatic
    fun recordError(error: CoreCompositeError) {
        if(CoreSettings.isAutoPrefetchEnabled()) {
            // An error with neither a message nor an underlying error is dropped.
            if (error.contextMsg != null || error.anyError != null) {
                errorStash.add(error)
            }
        }
    }

    fun recordMessage(contextMsg: String) {
        recordError(CoreCompositeError(null, contextMsg))
    }

    fun reportHttpFailure(response: CoreResponse, contextMsg: String, relatedUrl: String) {
        // Only statuses outside 200..399 are recorded. For example, 404 and 500 are recorded,
        // while 302 is not.
        if(response.status < 200 || response.status >= 400) {
            val error = CoreCompositeError(null, "$contextMsg : ${response.text} HttpStatus: ${response.status}", relatedUrl)
            recordError(error)
        }
    }

    @ExperimentalCoroutinesApi
    /**
     * Posts error logs to the server
     */
    suspend fun postErrorLogs() {
        try {
            val url = "https://errors.example/clientErrorLogging?ntv_sdk=${CoreUtil.getSdkVersion()}"
            //first, get any stasghed uncaght exceptions
            val uncaughtErrors = CoreUtil.getPreference("ntv_error")
            if (uncaughtErrors != null) {
                Json.decodeFromString<JsonArray>(uncaughtErrors).forEach {
                    CoreRequestService.postBody(url, it)
                }
            }
            // The posted entries are removed from the stash and the stored crash log is cleared only
            // after every post returns.
            // If any post throws, both are kept for the next attempt, so some entries may be sent
            // twice.
            val postedErrors = errorStash.toList()
            for (error in postedErrors) {
                CoreRequestService.postBody(url, error)
            }
            postedErrors.forEach { errorStash.remove(it) }
            CoreUtil.savePreference("ntv_error", null)
        } catch (e: Throwable) {
            Log.error("Failed to post error logs", e)
        }

    }

    fun saveUncaughtException(e: Any?) {
        val error = CoreCompositeError(e, "Uncaught Acme Exception").apply {
            this.isFatal = true
        }
        recordError(error)

        //now lets serlialize the error stash and save it
        var serializedError: String? = null
        try {
            val json = Json {
                encodeDefaults = true
            }
            // A snapshot is taken so serialization does not run over a list that other threads may
            // still change.
            val contentList = errorStash.toList()
            serializedError = json.encodeToString(contentList)
        } catch (e: Throwable) {
            //there was an issue serializing the error
            Log.error("AcmeSDK: Failed to serialize error stash", e)
        }

        // If serialization failed, null is stored here, which removes any earlier saved log.
        CoreUtil.savePreference("ntv_error", serializedError)
    }

    /**
     * This uses the element's equality, so it only prevents duplicates within the current
     * in-memory stash.
     */
    fun addErrorIfAbsent(error: CoreCompositeError) {
        //make sure we aren't logging duplicates current session
        if (!errorStash.contains(error)) {
            recordError(error)
        }
    }


}
