package net.sydalor.android.thirdparty

import com.welredor.android.config.api.model.SdkConfiguration

/**
 * Pairs the incoming value with the configured state sync debounce, in seconds.
 */
val stateSyncDebounceLambda: suspend (Pair<*, *>, SdkConfiguration) -> Pair<Pair<*, *>, Int> =
    { pair, configuration -> pair to configuration.stateSyncDebounceInSeconds }
