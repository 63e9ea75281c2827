/*
 * A Callable that runs one SDK start or stop step, chosen by kind. Kind 0 starts the main reactive
 * loop. It merges the config fetch with a stream that maps each configuration, drops repeats and
 * switches to a new completable per distinct value, subscribes on the IO scheduler and keeps the
 * subscription in f. Kind 1 closes the app tracker and clears f. Kinds 2 and 3 pass the current
 * alias service or running dependencies on to the SDK, and any other kind passes nulls.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.Sdk
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import net.sydalor.android.callbacks2.DisposeAction
import net.sydalor.android.callbacks2.DispatchFunction
import net.sydalor.android.callbacks2.TaggedListenerAdapter
import net.sydalor.android.factories.DefinitionDispatcher
import java.io.IOException
import java.util.concurrent.Callable

class SdkLifecycleTask(
    private val sdk: Sdk,
    private val kind: Int,
) : Callable<Any> {
    @Throws(IOException::class)
    override fun call(): Any {
        return when (kind) {
            0 -> {
                // Once f is disposed, a second start is refused with IllegalStateException.
                if (sdk.f.isDisposed) {
                    throw IllegalStateException("Welredor has already been initialized")
                }

                try {
                    val fetchConfig = sdk.fetchingConfigProvider.run()
                    val fetchDeps =
                        sdk.configProvider.configuration.map(DispatchFunction(SdkFunction(sdk, 2), 19))
                            .distinctUntilChanged(TaggedListenerAdapter(DefinitionDispatcher(12), 28))
                            .switchMapCompletable(DispatchFunction(SdkFunction(sdk, 3), 21))
                    val disposable = Completable.mergeArray(fetchConfig, fetchDeps)
                        .doOnDispose(DisposeAction(sdk, 2))
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(onError = SdkFunction(sdk, 4))
                    sdk.f.add(disposable)
                    // The SdkCloseable set here is what kind 1 later closes through
                    // appTracker.close().
                    sdk.appTracker.setCloseable(SdkCloseable(sdk))
                } catch (t: Throwable) {
                    // Failures while building the loop are only logged through d, and call still
                    // returns Unit.
                    sdk.d("Unhandled error starting main reactive loop", t)
                }
                Unit
            }
            1 -> {
                sdk.appTracker.close()
                sdk.f.clear()
                Unit
            }
            2 -> {
                sdk.c(sdk.runningDependencies.get()!!.aliasProviderService)
                Unit
            }
            3 -> {
                sdk.n.completeQueue(sdk.runningDependencies.get())
                Unit
            }
            else -> {
                // The reset path completes the queue with null and passes null to c.
                sdk.n.completeQueue(null)
                sdk.c(null)
                Unit
            }
        }
    }
}
