package net.sydalor.android.callbacks2

import com.welredor.android.event.SessionIdProviderImpl
import io.reactivex.functions.Function

/**
 * Maps any emission to the key paired with the provider's current value.
 */
class SessionTimeoutPair(val key: String, val provider: SessionIdProviderImpl) : Function<Any, Pair<String, Long?>> {
    /**
     * The provider value is read on each emission, not at construction, so each pair reflects the
     * value at that moment and may be null.
     */
    override fun apply(it: Any): Pair<String, Long?> = key to provider.i
}
