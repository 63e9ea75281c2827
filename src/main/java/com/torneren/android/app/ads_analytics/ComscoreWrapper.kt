/*
 * Starts comScore analytics with a publisher client. Its id comes from a string resource, and its
 * persistent label cs_ucfr is "0" when the repository reports an opt-out of sale and empty
 * otherwise. Debug builds also turn on implementation validation mode.
 */
package com.torneren.android.app.ads_analytics

import android.content.Context
import com.comscore.Analytics
import com.comscore.Configuration
import com.comscore.PublisherConfiguration
import com.torneren.android.app.ccpa.CCPARepository
import torneren.android.feature_common.R

class ComscoreWrapper constructor(ccpaRepository: CCPARepository, isDebug: Boolean) {
    private val ccpaRepository = ccpaRepository
    private val debugMode = isDebug

    fun initComscore(context: Context) {
        val partnerConfig = PublisherConfiguration.Builder()
            .publisherId(context.getString(R.string.comscore_C2Value))
            .persistentLabels(mapOf("cs_ucfr" to if (ccpaRepository.hasUserOptedOutOfSale()) "0" else ""))
            .build()

        val configuration: Configuration = Analytics.getConfiguration()
        configuration.addClient(partnerConfig)

        if (debugMode){
            configuration.enableImplementationValidationMode()
        }

        // Start is called last, after the client and any validation mode are configured.
        Analytics.start(context)
    }

    fun updatePersistentLabels() {
        // Each call re-reads the opt-out state and re-adds the label on the global configuration.
        Analytics.getConfiguration()
            .addPersistentLabels(mapOf("cs_ucfr" to if (ccpaRepository.hasUserOptedOutOfSale()) "0" else ""))
    }
}
