/*
 * Reads the configuration once per call. If enrichment is off, the properties go back unchanged;
 * otherwise the source's result is merged in as text. Every failure, and an empty source result,
 * also yields the unenriched properties, so the returned Single does not fail.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.config.ConfigProvider
import com.welredor.android.event.api.model.ClientInfo
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * With enrichment enabled in the configuration, the contextual information of the event's page is
 * added under "contextual"; a source that fails adds nothing.
 */
@Singleton
internal class EventEnricherImpl @Inject constructor(
    private val config: ConfigProvider,
    private val enrichmentSource: EnrichmentSourceProvider,
) : EventEnricher {
    override fun enrich(properties: EventProperties?, clientInfo: ClientInfo): Single<EventProperties> {
        // Null properties become EventProperties.from() with no arguments, and every fallback
        // below returns this value.
        val plain = properties ?: EventProperties.from()
        // A configuration is emitted only after the first fetch, so enrichment waits until a
        // configuration has been fetched.
        return config.configuration.firstOrError()
            .flatMap { configuration ->
                if (!configuration.contextual.enrichmentEnabled) {
                    Single.just(plain)
                } else {
                    // The source is given the original properties, which may be null, rather than
                    // plain.
                    enrichmentSource.contextualInformationSource(clientInfo, properties)
                        .map { info -> EventProperties.merge(plain, EventProperties.from("contextual" to info.toString())) }
                        .defaultIfEmpty(plain)
                        .toSingle()
                }
            }
            .onErrorReturnItem(plain)
    }
}
