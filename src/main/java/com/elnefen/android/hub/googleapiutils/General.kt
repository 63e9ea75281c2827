/*
 * Helpers for Google Play services. One turns a Task into a TaskResult by blocking until it
 * completes or times out. Others check whether Play services is available and read the
 * limit-ad-tracking flag, falling back to true when that read fails.
 */
package com.elnefen.android.hub.googleapiutils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * wraps TaskResult object around Task class
 */
suspend fun <T> Task<T>.getTaskResult(
    timeoutMs: Long = 5000L,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS
): TaskResult<T> {
    return try {
        // Tasks.await blocks the calling thread until the task finishes or the timeout elapses.
        // Failure, timeout and interruption all arrive as exceptions and become a Failure.
        val taskData = Tasks.await(this, timeoutMs, timeUnit)
        TaskResult.Success(taskData)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        TaskResult.Failure(throwable)
    }
}

fun Context.hasGooglePlayServices(): Boolean {
    val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
    return status == ConnectionResult.SUCCESS
}

suspend fun Context.isLimitAdTrackingEnabled(): Boolean {
    return try {
        Timber.tag(LOG_TAG).d("checking isLimitAdTrackingEnabled")

        // This is a blocking call. Any Exception it throws skips the flag and falls through to the
        // true fallback.
        val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(this)

        Timber.tag(LOG_TAG)
            .d("got isLimitAdTrackingEnabled: ${adInfo.isLimitAdTrackingEnabled}")

        adInfo.isLimitAdTrackingEnabled
    } catch (exception: Exception) {
        Timber.tag(LOG_TAG).d("exception on isLimitAdTrackingEnabled: default to true")
        return true // default fallback
    }
}
