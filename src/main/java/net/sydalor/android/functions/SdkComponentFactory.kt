/*
 * Builds or runs one SDK component, chosen by kind, against a shared Sdk. Kind 0 cancels the SDK
 * scope and schedules the teardown task on the IO scheduler, keeping its subscription in f. Kind 1
 * records a metric and starts initialising the running dependencies. Most other kinds construct
 * wrapper and tracker objects around the sdk. Kinds from 17 upward wrap one of the current
 * repository adapters in Some.
 */
package net.sydalor.android.functions

import arrow.core.Some
import com.welredor.android.appstate.ApplicationStateTrackerImpl
import com.welredor.android.debug.DebugViewModel
import com.welredor.android.event.ShouldPublishTransitionEventsProviderImpl
import com.welredor.android.internal.EventTrackerSyntax
import com.welredor.android.internal.Sdk
import com.welredor.android.internal.`Sdk$currentWelredorInformationSyntax$2$1`
import com.welredor.android.internal.`Sdk$errorReporterWrapper$2$1`
import com.welredor.android.internal.`Sdk$eventTrackerSyntax$2$1`
import com.welredor.android.internal.`Sdk$globalContextSyntax$2$1`
import com.welredor.android.internal.`Sdk$identitySyntax$2$1`
import com.welredor.android.internal.`Sdk$internalContextSyntax$2$1`
import com.welredor.android.internal.`Sdk$metricTrackerWrapper$2$1`
import com.welredor.android.internal.`Sdk$pageTrackerSyntax$2$1`
import com.welredor.android.internal.`Sdk$triggersProviderSyntax$2$1`
import com.welredor.android.internal.`Sdk$videoAdTrackerSyntax$2$1`
import com.welredor.android.internal.`Sdk$videoTrackerSyntax$2$1`
import com.welredor.android.internal.appnexusadimpression.AppNexusAdImpressionTracker
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.cancel
import net.sydalor.android.mappers.IntValueHolder

class SdkComponentFactory(
    val sdk: Sdk,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // The scope is cancelled before the teardown, which is SdkLifecycleTask kind 1: it
                // closes the app tracker and clears f away from the calling thread.
                sdk.sdkScope.cancel()
                val completable =
                    Completable.fromCallable(SdkLifecycleTask(sdk, 1))
                        .subscribeOn(Schedulers.io())
                // Teardown errors go to SdkFunction kind 5, and this branch returns whatever f.add
                // returns.
                sdk.f.add(completable.subscribeBy(onError = SdkFunction(sdk, 5)))
            }
            1 -> {
                sdk.metricUpdater.updateMetrics(IntValueHolder(27))
                // get()!! throws if the running dependencies are not set, so kind 1 needs them in
                // place before it runs.
                val disposable = sdk.runningDependencies.get()!!.initialise()
                    .subscribeBy(onError = SdkFunction(sdk, 1))
                SdkDisposer(sdk, disposable)
            }
            2 -> `Sdk$metricTrackerWrapper$2$1`(sdk)
            3 -> `Sdk$errorReporterWrapper$2$1`(sdk)
            4 -> ShouldPublishTransitionEventsProviderImpl(sdk.configProvider, sdk.sdkScope)
            5 -> DebugViewModel(sdk.debugActionProvider)
            6 -> ApplicationStateTrackerImpl(sdk.configProvider)
            7 -> `Sdk$internalContextSyntax$2$1`(sdk)
            8 -> `Sdk$globalContextSyntax$2$1`(sdk)
            9 -> `Sdk$eventTrackerSyntax$2$1`(sdk)
            // Casts q's value to EventTrackerSyntax to get its contextual event tracker, and takes
            // the third argument from sdk.b().
            10 -> AppNexusAdImpressionTracker((sdk.q.value as EventTrackerSyntax).contextualEventTracker(), sdk.clientContextProvider, sdk.b())
            11 -> `Sdk$pageTrackerSyntax$2$1`(sdk)
            12 -> `Sdk$videoTrackerSyntax$2$1`(sdk)
            13 -> `Sdk$videoAdTrackerSyntax$2$1`(sdk)
            14 -> `Sdk$triggersProviderSyntax$2$1`(sdk)
            15 -> `Sdk$identitySyntax$2$1`(sdk)
            16 -> `Sdk$currentWelredorInformationSyntax$2$1`(sdk)
            // Kinds 17, 18 and 19 read adapters at call time and need the running dependencies
            // set, or !! throws. Every kind from 20 upward returns the activations adapter.
            17 -> Some(sdk.runningDependencies.get()!!.currentSegmentsRepositoryAdapter)
            18 -> Some(sdk.runningDependencies.get()!!.currentReactionsRepositoryAdapter)
            19 -> Some(sdk.runningDependencies.get()!!.currentCohortsRepositoryAdapter)
            else -> Some(sdk.runningDependencies.get()!!.currentActivationsRepositoryAdapter)
        }
    }
}
