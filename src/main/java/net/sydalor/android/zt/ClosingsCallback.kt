/*
 * Bundles unrelated one-argument functions in one class and picks the branch by the id fixed at
 * construction. Each branch casts the stored receiver and the argument to the types it needs, so a
 * mismatch throws ClassCastException. Id 0 sends a string to the closings list filter. Id 1 counts
 * down a shared counter. Any other id builds a Completable that reports filtered third-party
 * usage.
 */
package net.sydalor.android.zt

import arrow.core.Option
import com.torneren.android.feature_closings.ui.ClosingsActivity
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder
import com.welredor.android.thirdparty.UsageTooLargeThrowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import net.sydalor.android.callbacks2.ReportUsageCallable
import net.sydalor.android.alias.DispatchingConsumer
import net.sydalor.android.thirdparty.ThirdPartyLambdas
import net.sydalor.android.zw.ErrorResumeFunction
import net.sydalor.android.zw.UsageRecorderCallbacks
import net.sydalor.android.zw.UsageReportConsumer

/** Function shared by several call sites; [`$id`] selects which one runs. */
class ClosingsCallback(val `this`: Any, val `$id`: Int) : (Any?) -> Any? {
    override fun invoke(e: Any?): Any? {
        return when (`$id`) {
            0 -> {
                (`this` as ClosingsActivity).viewModel.filterList(e as String)
                Unit
            }
            // True only for the call that brings the counter to zero, and only if the Option is
            // empty. With the counter at 2, the first call gives false and the second gives true.
            // The decrement happens whatever the Option holds.
            1 -> (`this` as AtomicInteger).decrementAndGet() == 0 && (e as Option<*>).isEmpty()
            else -> {
                val recorder = `this` as ThirdPartyDataUsageRecorder
                @Suppress("UNCHECKED_CAST")
                val (id, usage, configuration) = e as Triple<String, Map<Any?, Map<String, Any?>>, SdkConfiguration>
                // Drop excluded keys, then drop entries left without any keys
                val filtered = usage
                    .mapValues { (_, value) -> value.filterKeys { key -> !configuration.tpdReportingExclusions.contains(key) } }
                    .filterValues { it.isNotEmpty() }
                val size = ThirdPartyDataUsageRecorder.calculateSize(filtered)
                // 51200 is inclusive: a size of 51200 is reported, while 51201 fails with
                // UsageTooLargeThrowable carrying both numbers.
                val source: Single<Any> = if (size <= 51200) {
                    Single.fromCallable(ReportUsageCallable(recorder, configuration, id, filtered))
                } else {
                    Single.error(UsageTooLargeThrowable(size, 51200))
                }
                source.subscribeOn(Schedulers.io())
                    .doOnError(DispatchingConsumer(UsageRecorderCallbacks(recorder, filtered, 0), 29))
                    .doOnSuccess(UsageReportConsumer(UsageRecorderCallbacks(recorder, filtered, 1), 0))
                    .ignoreElement()
                    .onErrorResumeNext(ErrorResumeFunction(ThirdPartyLambdas(22), 5))
            }
        }
    }
}
