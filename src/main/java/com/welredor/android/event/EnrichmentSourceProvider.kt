/*
 * Wraps each enrichment lookup (contextual, geo/ISP and Watson) as an RxJava Maybe that is built
 * lazily on subscription and ends empty on failure instead of erroring. Each source method passes
 * a factory and a fixed message to deferSource. deferSource calls the factory inside Maybe.defer,
 * logs a failed Single through the "default" network error handler, and onErrorComplete turns any
 * error into an empty completion. Sources that need a page URL return empty at once when the
 * client info has none, so no provider is called.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.config.ConfigProvider
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.GeoIspInformation
import com.welredor.android.event.api.model.WatsonInformation
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.network.logError
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

internal class EnrichmentSourceProvider @Inject constructor(
    private val geoInformationProvider: GeoInformationProvider,
    private val contextualInformationProvider: ContextualInformationProvider,
    private val watsonInformationProvider: WatsonInformationProvider,
    private val configProvider: ConfigProvider,
    @Named("default") private val networkErrorHandler: NetworkErrorHandler
) {

    // Shared wrapper for all enrichment sources: errors are logged and the source then completes empty
    fun <T : Any> deferSource(
        name: String,
        source: () -> Single<T>,
        errorMapper: (Throwable) -> String
    ): Maybe<T> = Maybe.defer {
        // Because this runs inside defer, a new request is built for each subscription; if the
        // factory itself throws, the logging step is skipped, but onErrorComplete still ends the
        // Maybe empty.
        source()
            .compose(networkErrorHandler.logError { error -> "$name: ${errorMapper(error)}" })
            .toMaybe()
    }.onErrorComplete()

    fun contextualInformationSource(
        context: ClientInfo,
        properties: EventProperties?
    ): Maybe<ContextualInformation> {
        // Checked before deferSource, so a missing URL completes empty without calling the
        // provider or logging anything.
        if (context.url == null) return Maybe.empty()

        return deferSource(
            name = "Contextual",
            source = {
                contextualInformationProvider.contextualInformationSingle(context.url, properties)
            },
            errorMapper = {
                "Error fetching contextual information"
            }
        )
    }

    fun geoSource(): Maybe<GeoIspInformation> {
        return deferSource(
            name = "GeoIsp",
            source = { geoInformationProvider.getGeoInformation() },
            errorMapper = {
                "Error fetching geo information"
            }
        )
    }

    /**
     * Watson receives the whole ClientInfo but, like the contextual source, still needs a URL to
     * run.
     */
    fun watsonSource(context: ClientInfo): Maybe<WatsonInformation> {
        if (context.url == null) return Maybe.empty()

        return deferSource(
            name = "Watson",
            source = { watsonInformationProvider.getWatsonInformation(context) },
            errorMapper = {
                "Error fetching watson information"
            }
        )
    }
}
