/*
 * Runs one of three deferred jobs chosen by kind, with its inputs held in untyped fields and cast
 * back inside each branch. Kind 0 assembles and returns, unsubscribed, a reactive chain that takes
 * the first configuration item, maps it, then flat-maps it into a Maybe. Kind 1 looks up an
 * encoded image in a staging area and then on disk, wrapped in Fresco instrumentation. Any other
 * kind inserts a third-party data usage record. The secondary constructor fixes kind to 2 and
 * reorders its arguments into the field layout that the last branch reads.
 */
package net.sydalor.android.callbacks2

import com.facebook.cache.common.CacheKey
import com.facebook.common.logging.FLog
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker
import com.facebook.imagepipeline.cache.StagingArea
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.instrumentation.FrescoInstrumenter
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.EnrichmentSourceProvider
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import net.sydalor.android.sync.MappingAdapter
import net.sydalor.android.thunk.Mapper
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callable that runs one of several deferred tasks, selected by [kind]:
 * 0 loads an enrichment source, 1 reads an image from the disk cache,
 * any other value records third-party data usage.
 */
class ReportUsageCallable(
    @JvmField val kind: Int,
    @JvmField val subject: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?
) : Callable<Any?> {

    /**
     * Puts tpdParams in secondArg and identity in thirdArg, matching the casts in the else branch
     * that kind 2 falls into.
     */
    constructor(
        recorder: ThirdPartyDataUsageRecorder,
        sdkConfiguration: SdkConfiguration,
        identity: String,
        tpdParams: LinkedHashMap<String, String>
    ) : this(2, recorder, sdkConfiguration, tpdParams, identity)

    /**
     * Each cast throws ClassCastException if the fields do not hold the types the chosen branch
     * expects.
     */
    @Throws(InterruptedException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val provider = subject as EnrichmentSourceProvider
                val configurationMapper = firstArg as Function1<*, *>
                val fallback = secondArg as Function0<*>
                val name = thirdArg as String
                // The first configuration item is taken only once the returned Maybe is
                // subscribed.
                val single = provider.d.configuration.firstOrError().map(MappingAdapter(configurationMapper, 2))
                val source = Mapper(provider, fallback, 24, name)
                single.flatMapMaybe(MappingAdapter(source, 3))
            }
            1 -> {
                val isCancelled = firstArg as AtomicBoolean
                val cache = secondArg as BufferedDiskCache
                val key = thirdArg as CacheKey
                val tag = BufferedDiskCache.h
                val callerContext = subject
                var image: EncodedImage? = null
                // The token opened here is ended by onEndWork on both the success path and the
                // failure path below.
                val token = FrescoInstrumenter.onBeginWork(callerContext, null)
                try {
                    // A job cancelled before it starts fails at once, and the catch below reports
                    // it as a failure.
                    if (isCancelled.get()) {
                        throw CancellationException()
                    }
                    val stagingArea: StagingArea = cache.g
                    val statsTracker: ImageCacheStatsTracker = cache.f
                    // A staging-area hit skips the disk read entirely.
                    var found: EncodedImage? = stagingArea.get(key)
                    if (found != null) {
                        FLog.v(tag, "Found image for %s in staging area", key.uriString)
                        statsTracker.onStagingAreaHit(key)
                    } else {
                        FLog.v(tag, "Did not find image for %s in staging area", key.uriString)
                        statsTracker.onStagingAreaMiss(key)
                        // A missing or unreadable disk entry yields no image
                        found = try {
                            val buffer: PooledByteBuffer? = cache.d(key)
                            if (buffer == null) {
                                null
                            } else {
                                // The local reference is closed in finally whether or not the
                                // EncodedImage is built.
                                val reference = CloseableReference.of(buffer)
                                try {
                                    EncodedImage(reference)
                                } finally {
                                    CloseableReference.closeSafely(reference)
                                }
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }
                    if (found != null) {
                        image = found
                        // Thread.interrupted also clears the interrupt flag. On interruption, the
                        // found image is closed to release its reference before
                        // InterruptedException propagates.
                        if (Thread.interrupted()) {
                            FLog.v(tag, "Host thread was interrupted, decreasing reference count")
                            found.close()
                            throw InterruptedException()
                        }
                    }
                } catch (e: Throwable) {
                    // Every failure, including cancellation and interruption, is marked on the
                    // instrumentation and rethrown. Ending the token in finally keeps it from
                    // being left open.
                    try {
                        FrescoInstrumenter.markFailure(callerContext, e)
                        throw e
                    } finally {
                        FrescoInstrumenter.onEndWork(token)
                    }
                }
                // Reached only on success. It yields null when neither the staging area nor the
                // disk held the key.
                FrescoInstrumenter.onEndWork(token)
                image
            }
            else -> {
                val recorder = subject as ThirdPartyDataUsageRecorder
                val sdkConfiguration = firstArg as SdkConfiguration
                val identity = thirdArg as String
                @Suppress("UNCHECKED_CAST")
                val tpdParams = secondArg as LinkedHashMap<String, String>
                // Passes the configured cache size limit along with a new entity whose first field
                // is 0L and whose second comes from invoking recorder.f.
                recorder.d.insertUsageIfChanged(
                    sdkConfiguration.tpdUsageCacheSizeLimit,
                    ThirdPartyDataUsageEntity(0L, recorder.f.invoke(), identity, tpdParams)
                )
            }
        }
    }
}
