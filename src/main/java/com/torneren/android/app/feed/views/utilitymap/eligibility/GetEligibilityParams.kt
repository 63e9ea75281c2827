/*
 * Gets the Vicini config, reads the station letters string resource and maps both into
 * EligibilityParams. Failures are returned as Either.Left instead of being thrown.
 */
package com.torneren.android.app.feed.views.utilitymap.eligibility

import android.content.Context
import com.elnefen.android.hub.Either
import com.torneren.android.app.R
import com.torneren.android.app.feed.views.utilitymap.GetViciniConfig

class GetEligibilityParams(
    private val context: Context,
    private val getViciniConfig: GetViciniConfig,
    private val mapper: EligibilityParamsMapper
) {

    fun execute(): Either<Throwable, EligibilityParams> {
        val viciniConfig =
            getViciniConfig.execute() ?: return Either.Left(IllegalStateException("Could not get Vicini config"))

        // The try also catches the mapper's requireNotNull failures, so a config with no URL or no
        // radius becomes a Left instead of a crash.
        return try {
            val stationLetters = context.resources.getString(R.string.api_station)
            Either.Right(mapper.map(stationLetters, viciniConfig))
        } catch (e: Exception) {
            Either.Left(e)
        }
    }
}
