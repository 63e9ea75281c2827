/*
 * Packs several unrelated deferred jobs into one Callable, chosen by the type and run against two
 * arguments captured at construction. Each branch casts the two arguments to the types it needs,
 * so wrong pairings throw ClassCastException when call runs. The jobs include cache-or-fetch,
 * memoised lookups, bitmap decoding, keystore cleanup, WorkManager resolution handling, disk cache
 * clearing and emitting network status. Any type above 9 falls through to the emitter branch.
 */
package net.sydalor.android.rxconsumers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.media3.datasource.BitmapUtil
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import androidx.work.impl.WorkerWrapper
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.instrumentation.FrescoInstrumenter
import com.google.common.util.concurrent.Callables
import com.google.firebase.messaging.ServiceStarter
import com.welredor.android.common.cache.Cache
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.metrics.MetricTrackerImpl
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import java.util.concurrent.Callable
import net.sydalor.android.alias.KeyAliasHolder
import net.sydalor.android.threading.NamedThreadSupplier

/**
 * Runs one of several deferred tasks, picked by [type], on the two captured arguments.
 */
class TaskCallable(
    val type: Int,
    first: Any?,
    second: Any?
) : Callable<Any?> {

    /**
     * Both arguments are stored untyped. Their meaning and order depend entirely on the branch
     * chosen by type.
     */
    val parm1 = first
    val parm2 = second


    @Throws(Exception::class)
    override fun call(): Any? {
        when(type){
            0 -> {
                val cache = parm1 as Cache<Any>
                val producer = parm2 as () -> Single<Any>
                // A cached value is wrapped as an already-finished Single. On a miss, the
                // producer's Single stores its value in the cache on success, so a failed fetch is
                // not cached.
                return cache.get()?.let { Single.just(it) }
                    ?: producer().doOnSuccess { cache.store(it) }
            }
            1 -> {
                val manager = parm1 as StateSyncManager
                val userId = parm2 as String
                // The stored value is a pair of user id and states. Its states are used only when
                // its user id equals the requested one. A different user or an empty slot yields
                // empty QueryStates.
                val option = manager.n.get().toOption().flatMap { value ->
                    val pair = value as Pair<*, *>
                    Option.fromNullable(if (userId == pair.first) pair.second as QueryStates else null)
                }
                return when (option) {
                    is None -> QueryStates.create(emptyMap())
                    is Some -> option.value
                }
            }
            2 -> {
                val context = parm1 as Context
                val intent = parm2 as Intent
                return ServiceStarter.getInstance().startMessagingService(context, intent)
            }
            3 -> {
                val nameSupplier = parm1 as NamedThreadSupplier
                val callable = parm2 as Callable<*>
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                // The current thread takes a supplied name for the duration of the inner call. The
                // old name is restored in finally only if the rename succeeded, so a failed rename
                // leaves the name untouched.
                val restoreName = Callables.trySetName(nameSupplier.get() as String, currentThread)
                return try {
                    callable.call()
                } finally {
                    if (restoreName) {
                        Callables.trySetName(oldName, currentThread)
                    }
                }
            }
            4 -> {
                val loader = parm1 as DataSourceBitmapLoader
                val data = parm2 as ByteArray
                // The byte array is decoded in full, using the loader's decode options and size
                // cap.
                return BitmapUtil.decode(data, data.size, loader.options, loader.maximumOutputDimension)
            }
            5 -> {
                val loader2 = parm1 as DataSourceBitmapLoader
                val uri = parm2 as Uri
                val source = loader2.dataSourceFactory.createDataSource()
                val options = loader2.options
                val maximumOutputDimension = loader2.maximumOutputDimension
                try {
                    // The whole resource at the URI is read into memory before decoding. The
                    // source is closed in finally, so it is released even when reading or decoding
                    // fails.
                    source.open(DataSpec(uri))
                    val bytes = DataSourceUtil.readToEnd(source)
                    return BitmapUtil.decode(bytes, bytes.size, options, maximumOutputDimension)
                } finally {
                    source.close()
                }
            }
            6 -> {
                val alias = parm1 as KeyAliasHolder<*>
                val identifier = parm2 as String
                // Removes the entry named by the identifier from the holder's keystore, and the
                // call returns Unit.
                alias.keyStore.deleteAlias(identifier)
                return Unit
            }
            7->{
                val resolution = parm1
                val workerWrapper = parm2 as WorkerWrapper
                // Each resolution kind maps to a reschedule flag. A failure marks the work failed
                // and never asks for a reschedule, and an unknown kind throws.
                val needsReschedule = when (resolution) {
                    is WorkerWrapper.Resolution.Finished -> workerWrapper.onWorkFinished(resolution.result)
                    is WorkerWrapper.Resolution.Failed -> {
                        workerWrapper.setFailed(resolution.result)
                        false
                    }
                    is WorkerWrapper.Resolution.ResetWorkerStatus -> workerWrapper.resetWorkerStatus(resolution.reason)
                    else -> throw NoWhenBranchMatchedException()
                }
                return needsReschedule
            }
            8->{
                val v = parm1 as MetricTrackerImpl
                val k = parm2 as String
                // Only one key-value pair is remembered. If v.d holds ("a", 3) and k is "a", 3 is
                // returned. For k "b", v.j is invoked, and ("b", result) replaces the stored pair
                // and is returned.
                val option = v.d.get().toOption()
                    .filter { (it as Pair<*, *>).first == k }
                    .map { ((it as Pair<*, *>).second as Number).toInt() }
                return when (option) {
                    is None -> {
                        val count = (v.j.invoke() as Number).toInt()
                        v.d.store(k to count)
                        count
                    }
                    is Some -> option.value
                }
            }
            9->{
                val cache = parm2 as BufferedDiskCache
                // The first argument serves only as the instrumentation context. A failure is
                // marked against it and rethrown, and onEndWork runs in every case.
                val token = FrescoInstrumenter.onBeginWork(parm1, null)
                try {
                    // clearAll is called on both g and a, in that order. If the first call throws,
                    // the second is skipped.
                    cache.g.clearAll()
                    cache.a.clearAll()
                } catch (e: Throwable) {
                    FrescoInstrumenter.markFailure(parm1, e)
                    throw e
                } finally {
                    FrescoInstrumenter.onEndWork(token)
                }
                return null
            }
            else->{
                val emitter = parm1 as ObservableEmitter<Any>
                val provider = parm2 as NetworkConnectivityProviderImpl
                // Nothing is emitted once the subscriber has disposed. Otherwise the provider's
                // current status, computed from c, is pushed as the next value.
                if (!emitter.isDisposed) {
                    emitter.onNext(provider.getCurrentStatus(provider.c))
                }
                return Unit
            }
        }

    }


}
