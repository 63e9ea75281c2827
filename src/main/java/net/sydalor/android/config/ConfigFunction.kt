/*
 * Implements each step of the configuration fetch as one function, with kind choosing the step.
 * Kind 0 turns a delay in seconds into a timer that switches to a fetch built with kind 3, which
 * reaches the else branch: a deferred ConfigFetchSupplier call, developer messages, a retry when
 * connected, and recovery through kind 1. Kinds 1 and 2 share configRef: kind 2 stores each
 * published configuration there, and kind 1 answers a failed fetch with that value.
 */
package net.sydalor.android.config

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.some
import com.welredor.android.common.printDeveloperMessageOnError
import com.welredor.android.common.printDeveloperMessageOnSuccess
import com.welredor.android.config.FetchingConfigProvider
import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import net.sydalor.android.utilitymap.LambdaDispatcher

/**
 * Steps of the configuration fetch, selected by [kind]:
 * 0 waits for an interval and fetches, 1 falls back to the last configuration on error,
 * 2 publishes a fetched configuration, any other value fetches the configuration.
 */
class ConfigFunction(
    private val provider: FetchingConfigProvider,
    private val configRef: Ref.ObjectRef<Option<SdkConfiguration>>,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * The input's type depends on kind: a Long for 0, a Throwable for 1, an SdkConfiguration for
     * 2, and it is ignored otherwise.
     */
    override fun invoke(toProbe: Any?): Any = when (kind) {
        0 -> Observable.timer(toProbe as Long, TimeUnit.SECONDS)
            .switchMapSingle(RxFunctionAdapter(ConfigFunction(provider, configRef, 3), 3))
        1 -> {
            val throwable = toProbe as Throwable
            // Before any configuration has been stored, the fetch error is passed on unchanged.
            when (val config = configRef.element) {
                is None -> Single.error<SdkConfiguration>(throwable)
                is Some -> Single.just(config.value)
            }
        }
        2 -> {
            val configuration = toProbe as SdkConfiguration
            provider.a.configurationSubject.onNext(configuration)
            provider.a.configurationStateFlow.tryEmit(configuration)
            configRef.element = configuration.some()
            Unit
        }
        else -> Single.defer(ConfigFetchSupplier(provider, 0))
            .printDeveloperMessageOnError(provider.d, "fetching configuration")
            .printDeveloperMessageOnSuccess(provider.d, LambdaDispatcher(12))
            .compose(provider.e.retryWhenConnected())
            .onErrorResumeNext(RxFunctionAdapter(ConfigFunction(provider, configRef, 1), 1))
    }

}
