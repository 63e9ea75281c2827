package com.welredor.android.thirdparty

/**
 * The third-party segments of the user by data provider.
 */
internal interface ThirdPartyDataProvider {
    fun thirdPartyData(): Map<String, List<String>>

    /** Where matched audiences came from: the matching API or the local cache. */
    enum class Source { API, CACHE }
}

/**
 * The third-party segments the state sync evaluates: those last matched for the user, by provider.
 */
internal interface ThirdPartyDataProcessor {
    fun thirdPartyData(): Map<String, List<String>>
}

/**
 * Stores the use of third-party segments as events.
 */
internal interface ThirdPartyDataEventProcessor {
    fun trackUsage(segments: Map<String, Any>)
}

internal interface ThirdPartyDataTracker : ThirdPartyDataEventProcessor
