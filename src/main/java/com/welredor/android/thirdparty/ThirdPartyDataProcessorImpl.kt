/*
 * Returns the third-party segments by provider exactly as ThirdPartyDataProvider gives them, with
 * no filtering or change.
 */
package com.welredor.android.thirdparty

import com.welredor.android.config.ConfigProvider
import com.welredor.android.identify.db.AliasDao
import javax.inject.Inject

internal class ThirdPartyDataProcessorImpl @Inject constructor(
    private val configProvider: ConfigProvider,
    private val thirdPartyDataProvider: ThirdPartyDataProvider,
    private val thirdPartyDataTracker: ThirdPartyDataTracker,
    private val aliasDao: AliasDao,
) : ThirdPartyDataProcessor {
    /**
     * An empty map from the provider passes through as an empty map.
     */
    override fun thirdPartyData(): Map<String, List<String>> = thirdPartyDataProvider.thirdPartyData()
}
