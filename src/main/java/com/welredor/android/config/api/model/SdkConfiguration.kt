/*
 * Describes the remote configuration, with each field bound by @Json to its snake_case key. The
 * classification-model and contextual switches are grouped into nested classes. The outer class
 * has generateAdapter = false, so no adapter is generated for it and reading it needs a reflective
 * adapter factory; the nested classes get generated adapters. Units differ between fields: polling
 * is in minutes, the debounces, jitter, quota period and session length in seconds.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The SDK's remote configuration, fetched from the CDN and cached. Every field has a default, so
 * a partial document still reads.
 */
@JsonClass(generateAdapter = false)
data class SdkConfiguration(
    @Json(name = "polling_interval_in_minutes") val pollingIntervalInMinutes: Long = 5,
    @Json(name = "events_cache_size_limit") val eventsCacheSizeLimit: Int = 1000,
    @Json(name = "events_batch_size_limit") val eventsBatchSizeLimit: Int = 100,
    @Json(name = "event_debounce_in_seconds") val eventDebounceInSeconds: Long = 5,
    @Json(name = "state_sync_debounce_in_seconds") val stateSyncDebounceInSeconds: Int = 5,
    @Json(name = "tpd_usage_cache_size_limit") val tpdUsageCacheSizeLimit: Int = 100,
    @Json(name = "disable_os") val disableOs: Map<String, List<String>> = emptyMap(),
    @Json(name = "disable_sdk") val disableSdk: List<String> = emptyList(),
    @Json(name = "disable_app") val disableApp: Map<String, List<String>> = emptyMap(),
    @Json(name = "classification_models") val classificationModels: ClassificationModels = ClassificationModels(),
    @Json(name = "contextual") val contextual: Contextual = Contextual(),
    @Json(name = "sync_endpoint") val syncEndpoint: String? = null,
    @Json(name = "jitter_time_in_seconds") val jitterTimeInSeconds: Long = 0,
    @Json(name = "error_quota_period_in_seconds") val errorQuotaPeriodInSeconds: Long = 3600,
    @Json(name = "error_quota_limit") val errorQuotaLimit: Int = 10,
    @Json(name = "entry_exit_aggregation_enabled") val isEntryExitAggregationEnabled: Boolean = false,
    @Json(name = "reactions") val reactions: Map<String, Reaction> = emptyMap(),
    @Json(name = "session_length_in_seconds") val sessionLengthInSeconds: Long = 1800,
) {
    // debounce_ms is in milliseconds, unlike the outer intervals; the default 1000 is one second.
    @JsonClass(generateAdapter = true)
    data class ClassificationModels(
        @Json(name = "is_enabled") val isEnabled: Boolean = false,
        @Json(name = "debounce_ms") val debounceMs: Long = 1000,
    )

    // Both switches default to off. EventEnricherImpl reads enrichment_enabled to decide whether a
    // call goes to the enrichment source at all.
    @JsonClass(generateAdapter = true)
    data class Contextual(
        @Json(name = "segmentation_enabled") val segmentationEnabled: Boolean = false,
        @Json(name = "enrichment_enabled") val enrichmentEnabled: Boolean = false,
    )
}
