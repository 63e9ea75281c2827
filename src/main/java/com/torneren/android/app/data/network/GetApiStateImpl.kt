/*
 * Builds the API configuration event from the stored API mode. The mode selects a domain from
 * string resources, or the stored feature domain for "feature". That domain is paired with the
 * shared protocol and station resources. An unrecognised mode is logged and treated as prod.
 */
package com.torneren.android.app.data.network

import android.content.Context
import com.torneren.android.app.R
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.GetApiState
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

/**
 * Component that retrieves the environment state.
 */
class GetApiStateImpl (private val ctx: Context, private val apiModeStore: ApiModeStore): GetApiState {
    override fun execute(): ApiConfigEvent {
        val apiMode = apiModeStore.apiMode
        val apiStation = ctx.getString(R.string.api_station)

        // Despite the names, url receives the protocol resource and hostname the domain. Every
        // branch uses the same protocol, so only the domain depends on the mode.
        val (url, hostname) = when (apiMode) {
                "prod" -> Pair(ctx.getString(R.string.api_protocol), ctx.getString(R.string.api_domain))
                "stage" -> Pair(ctx.getString(R.string.api_protocol), ctx.getString(R.string.api_domain_stage))
                "qa" -> Pair(ctx.getString(R.string.api_protocol), ctx.getString(R.string.api_domain_qa))
                "feature" -> Pair(ctx.getString(R.string.api_protocol), apiModeStore.featureDomain)
                else -> {
                    // The Exception is only logged, so its stack trace is recorded, and is never
                    // thrown.
                    Timber.tag(LOG_TAG).e(Exception("Invalid API mode. One of the following is required: (prod|stage|qa|feature), but got $apiMode"), "error" )
                    // Matching is case-sensitive, so a value such as "Prod" also lands here and
                    // silently targets the prod domain.
                    Pair(ctx.getString(R.string.api_protocol), ctx.getString(R.string.api_domain))
                }
        }
        return ApiConfigEvent(protocol = url, domain = hostname, station = apiStation)
    }
}
