package com.welredor.android.internal.appnexusadimpression

import com.welredor.android.ContextualEventTracker
import com.welredor.android.EventProperties
import com.welredor.android.EventType
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.errorreporting.ErrorReporter

internal class AppNexusAdImpressionTracker(
    private val contextualEventTracker: ContextualEventTracker,
    private val clientContextProvider: ClientContextProvider,
    private val errorReporter: ErrorReporter
) {
    internal fun trackAppNexusAdImpression(
        auctionId: String?,
        buyerMemberId: Int?,
        creativeId: String?,
        source: String?,
        type: String?,
        height: Int?,
        tagId: String?,
        targeting: List<Pair<String, String>>
    ) {
        // A creative ID that is not numeric is reported and left out, so the impression is
        // still tracked. A null ID is left out without a report.
        val numericCreativeId = try {
            creativeId?.toInt()
        } catch (e: NumberFormatException) {
            errorReporter.report("AppNexusAdImpression creative ID string to Int conversion failed", e)
            null
        }

        // Tag IDs follow the same rule: a non-numeric value is reported and left out, and null
        // is left out unreported.
        val numericTagId = try {
            tagId?.toInt()
        } catch (e: NumberFormatException) {
            errorReporter.report("AppNexusAdImpression tag ID string to Int conversion failed", e)
            null
        }

        // Sent as a server-side event, tagged with the current client info and view ID.
        contextualEventTracker.track(
            "AppNexusAdImpression",
            EventProperties.from(
                "ad" to EventProperties.from(
                    "auction_id" to auctionId,
                    "buyer_member_id" to buyerMemberId,
                    "creative_id" to numericCreativeId,
                    "source" to source,
                    "type" to type
                ),
                "slot" to EventProperties.from(
                    "height" to height,
                    "tag_id" to numericTagId,
                    "targeting" to targeting.map {
                        // Each targeting pair becomes its own key/value object. An empty list is
                        // sent as an empty list.
                        EventProperties.from(
                            "key" to it.first,
                            "value" to it.second
                        )
                    }
                )
            ),
            clientContextProvider.clientInfo(),
            clientContextProvider.viewId(),
            EventType.SERVER_SIDE
        )
    }
}
