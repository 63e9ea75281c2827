/*
 * Dispatches on caseIndex so that one class can serve as several lambdas in the SDK start-up
 * chain. Cases 0, 1, 4 and any other index take a Throwable and return Unit. Case 2 turns an
 * SdkConfiguration into a Pair of the enabled flag and the configuration, and case 3 takes exactly
 * that Pair and returns the Completable that runs the SDK. Each case casts its input unchecked, so
 * the wrong input type throws ClassCastException.
 */
package net.sydalor.android.functions

import android.app.Application
import com.welredor.android.appstate.ApplicationMonitor
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asCompletable
import kotlinx.coroutines.rx2.asFlow
import net.sydalor.android.messages.ErrorLogMessage
import net.sydalor.android.metrics.IntValueHolder

class PairMapper(val sdk: Sdk, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                with(sdk) {
                    val e = p as Throwable
                    run {
                        d("Error initialising welredor", e);
                        Unit
                    }
                }
            }

            1 -> {
                with(sdk) {
                    val e = p as Throwable
                    run {
                        f.dispose(); d("Unhandled error when starting", e); Unit
                    }
                }
            }

            // For example, a configuration for which isSdkEnabled returns false yields Pair(false,
            // config), which case 3 then sends to its disabled branch.
            2 -> {
                (p as SdkConfiguration).let { Pair(sdk.sdkEnabledProvider.isSdkEnabled(it), it) }
            }

            3 -> {
                with(sdk) {
                    // Destructures the Pair built by case 2: the first element is the enabled flag
                    // and the second is the configuration.
                    val (sdkEnabled, sdkConfig) = p as Pair<*, *>
                    val configuration = sdkConfig as SdkConfiguration

                    if (sdkEnabled as Boolean) {
                        // Stored events are trimmed to eventsCacheSizeLimit only when this flag is
                        // set; otherwise they are left untouched.
                        if (configuration.featureFlagLimitEventsOnStartup) {
                            database.eventDao().limitEvents(configuration.eventsCacheSizeLimit)
                        }

                        metricUpdater.updateMetrics(IntValueHolder(28))

                        ApplicationMonitor(
                            b as Application,
                            appTracker
                        )
                            .run {
                                // fromCallable defers SdkLifecycleTask until subscription, and
                                // mergeArray subscribes to its sources in array order, so this
                                // callable runs before the later sources are subscribed.
                                val startup = Completable.fromCallable(SdkLifecycleTask(sdk, 2))
                                val monitoring = monitor()
                                val tracking = sdk.appTracker.monitor()
                                val reactions = with(runningDependencies.get() as RunningDependencies) {
                                    // launchIn starts collecting in sdkScope as soon as this line
                                    // runs, not when the merged Completable is subscribed, and
                                    // asCompletable completes when that job ends; catch sits below
                                    // onEach, so errors thrown by ReactionsUpdater are reported as
                                    // well.
                                    activationsProvider.activations()
                                        .onEach(ReactionsUpdater(sdk)::update)
                                        .catch { ActivationsErrorReporter(sdk).report(it) }
                                        .launchIn(sdkScope)
                                        .asCompletable(Dispatchers.IO)
                                }
                                val flow = with(runningDependencies.get() as RunningDependencies) {
                                    // combine emits only after each of the three sources has
                                    // emitted at least once, then again whenever any of them
                                    // emits, and each result goes through both update lambdas.
                                    triggersProviderImpl.querySegmentsObservable().asFlow()
                                        .combine(clmCohortProvider.classificationModelCohorts(), SegmentsCohortsCombiner(3, null))
                                        .combine(contextualInformationProvider.contextualCohorts(), ContextualCohortsCombiner(3, null))
                                        .onEach(CohortSegmentsUpdateSuspendLambda(sdk))
                                        .onEach(DebugCohortsUpdateSuspendLambda(sdk))
                                        .catch(SegmentErrorReportSuspendLambda(sdk))
                                        .launchIn(sdkScope)
                                        .asCompletable(Dispatchers.IO)
                                }

                                val activation = with(runningDependencies.get() as RunningDependencies) { initialise() }
                                // The merged Completable completes only after all seven sources
                                // complete, and it fails as soon as any one of them fails.
                                Completable.mergeArray(
                                    startup,
                                    monitoring,
                                    tracking,
                                    reactions,
                                    flow,
                                    Completable.fromCallable(SdkLifecycleTask(sdk, 3)),
                                    activation
                                )
                            }
                    } else Completable.fromCallable(SdkLifecycleTask(sdk, 4))
                }
            }

            4 -> {
                with(sdk) {
                    val e = p as Throwable
                    run {
                        d("Unhandled error in main reactive loop", e);
                        Unit
                    }
                }
            }

            else -> {
                // Every caseIndex outside 0 to 4, such as 5 or -1, lands here.
                with(sdk) {
                    val e = p as Throwable
                    run {
                        logger.e(e, ErrorLogMessage(7))
                        Unit
                    }
                }
            }
        }
    }
}
