/*
 * Combines storm and lightning alert handling with a zip code lookup behind one TwcAlertManager.
 * The lookup queries the zip getter, logs the outcome and returns null when it fails.
 */
package com.torneren.android.app.feature_severe_weather.twc

import android.location.Location
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.utils.LightningAlertManagerInterface
import com.torneren.android.app.utils.StormAlertManagerInterface
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG as APP_LOG_TAG
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.utils.location.ZipResult
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * Storm and lightning members are forwarded unchanged to the injected managers through delegation.
 */
internal class TwcAlertManagerImpl(
    val stormAlertManager: StormAlertManagerInterface,
    val lightningAlertManager: LightningAlertManagerInterface,
    val zipGetter: IZipGetter,
): KoinComponent
    , StormAlertManagerInterface by stormAlertManager
    , LightningAlertManagerInterface by lightningAlertManager
    , TwcAlertManager
{
    override suspend fun getZipForLocation(location: Location): String? {

        "Fetching zip for location: $location".also {
            // Timber's tag applies only to the next log call, so it must directly precede it.
            Timber.tag(LOG_TAG)
            Timber.d(it)
        }

        return when (val zipResult = zipGetter.getZipForLocation(location)) {
            is ZipResult.Ok -> "Successfully fetched zip: ${zipResult.zip}".also {
                Timber.tag(LOG_TAG)
                Timber.d(it)
            }.let { zipResult.zip }

            is ZipResult.Error -> "Failed to fetch zip: ${zipResult.errorType}".also {
                Timber.tag(APP_LOG_TAG)
                // The cast selects the throwable-plus-message overload; null attaches no stack
                // trace.
                Timber.w(null as Throwable?, it)
            }.let { null }
        }
    }
}
