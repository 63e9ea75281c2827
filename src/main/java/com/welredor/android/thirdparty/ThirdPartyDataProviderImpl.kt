/*
 * Reads the third-party segments from the repository that holds the last audience match. The
 * stored pair keeps a string map on the left and the segment lists by provider on the right, and
 * only the right half is returned.
 */
package com.welredor.android.thirdparty

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.thirdparty.api.AudienceMatchingApi
import javax.inject.Inject
import javax.inject.Named

/**
 * The audiences last matched for the user's identities (kept in the repository).
 */
internal class ThirdPartyDataProviderImpl @Inject constructor(
    private val audienceMatchingApi: AudienceMatchingApi,
    private val sessionIdProvider: SessionIdProvider,
    @Named("thirdPartyDataThirdPartyDataRepository")
    private val matchingAdapter: NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>>,
    @Named("default") private val networkErrorHandler: NetworkErrorHandler,
    private val userIdProvider: UserIdProvider,
) : ThirdPartyDataProvider {
    /**
     * With nothing stored the result is an empty map. No request is made here, so the data is only
     * as fresh as the last stored match.
     */
    override fun thirdPartyData(): Map<String, List<String>> = matchingAdapter.get()?.second ?: emptyMap()
}
