/*
 * Chooses the location providers: passive and network by default, replaced by the configured
 * custom set whenever that set is non-empty.
 */
package com.braze.managers

import com.braze.configuration.BrazeConfigurationProvider
import com.braze.enums.LocationProviderName
import com.braze.support.BrazeLogger
import java.util.EnumSet

class n {
    fun a(
        appConfigurationProvider: BrazeConfigurationProvider
    ): EnumSet<LocationProviderName> {
        var locationProviders = EnumSet.of(
            LocationProviderName.PASSIVE,
            LocationProviderName.NETWORK
        )

        // The custom set replaces the default rather than being merged with it.
        if (appConfigurationProvider.customLocationProviderNames.isNotEmpty()) {
            locationProviders = appConfigurationProvider.customLocationProviderNames
            BrazeLogger.brazelog(this, BrazeLogger.Priority.V) { "Using location providers: $locationProviders" }
        }
        return locationProviders
    }
}
