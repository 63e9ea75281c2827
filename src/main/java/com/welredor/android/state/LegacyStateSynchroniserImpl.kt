/*
 * Hands out migrated state only once. It reads the stored pair of device id and state, clears it,
 * and returns the state only when that device id matches this device's id.
 */
package com.welredor.android.state

import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.engine.DeviceIdProvider
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.state.api.QueryStateApi
import javax.inject.Inject
import javax.inject.Named

/**
 * Gives the state migrated from the earlier storage when it belongs to this device, then forgets it.
 */
internal class LegacyStateSynchroniserImpl @Inject constructor(
    @Named("migratedLegacyStateRepository") internal val adapter: NamedRepositoryAdapter<Pair<String, String?>>,
    private val deviceIdProvider: DeviceIdProvider,
    private val queryStateApi: QueryStateApi,
    private val networkErrorHandler: NetworkErrorHandler,
) : LegacyStateSynchroniser {
    /**
     * Synchronized so that two callers cannot both read the pair before it is cleared.
     */
    @Synchronized
    override fun migratedState(): String? {
        val migrated = adapter.get() ?: return null
        // The pair is cleared before the device check, so a pair from another device is dropped as
        // well, and every later call returns null.
        adapter.store(null)
        return migrated.second.takeIf { migrated.first == deviceIdProvider.deviceId() }
    }
}
