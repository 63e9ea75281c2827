package com.welredor.android.config

import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * The current SDK configuration, and every later one.
 */
interface ConfigProvider {
    val configuration: Observable<SdkConfiguration>

    val configurationFlow: Flow<SdkConfiguration>
}
