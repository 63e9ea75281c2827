package com.welredor.android.engine

import com.welredor.android.common.NamedRepositoryAdapter
import javax.inject.Inject
import javax.inject.Named

/**
 * Reads the stored device id, creating and storing one on first use.
 */
internal class DeviceIdProviderImpl @Inject constructor(
    @Named("deviceIdRepository") private val adapter: NamedRepositoryAdapter<String>,
    @Named("uuid") private val deviceIdSupplier: () -> String,
) : DeviceIdProvider {
    @Synchronized
    override fun deviceId(): String =
        adapter.get() ?: deviceIdSupplier().also { adapter.store(it) }
}
