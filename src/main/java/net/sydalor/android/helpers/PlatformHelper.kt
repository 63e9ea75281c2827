/*
 * Bundles many unrelated single-method interface implementations in one class, and the Int kind
 * picks the behaviour of accept (Play services location calls) and queryFrom (threetenbp temporal
 * queries). The executor-factory members build JDK thread pools wrapped as unconfigurable, and
 * several overloads delegate to the four-argument newThreadPool. The arc and tint members compute
 * transition geometry from ArcSegment heights through ColorMath or ArcMath. The card members sync
 * a RoundRectDrawable with the CardView padding flags before setting shadow padding. The companion
 * holds shared instances for kinds 18 to 21 and locates Guava's Finalizer class file.
 */
package net.sydalor.android.helpers

import android.graphics.RectF
import android.os.RemoteException

import androidx.cardview.widget.CardView
import androidx.core.flagging.AconfigPackageCompat
import androidx.media3.common.Effect
import androidx.recyclerview.widget.StableIdStorage

import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.facebook.common.internal.Predicate
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads_identifier.zzj
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.zzac
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.FinalizableReferenceQueue
import com.google.firebase.messaging.threads.ExecutorFactory
import com.google.firebase.messaging.threads.ThreadPriority
import com.welredor.android.di.DependenciesComponent
import com.welredor.android.internal.RunningDependencies

import io.reactivex.functions.BiPredicate
import io.reactivex.internal.functions.ObjectHelper

import java.io.FileNotFoundException
import java.io.IOException
import java.net.URL
import java.net.URLClassLoader
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level

import net.sydalor.android.ads.ArgbColor
import net.sydalor.android.cards.RoundRectDrawable
import net.sydalor.android.cards.RoundRectMath
import net.sydalor.android.tasks2.CardViewHolder
import net.sydalor.android.transition.ArcMath
import net.sydalor.android.transition.ArcSegment
import net.sydalor.android.transition.GradientProvider
import net.sydalor.android.transition.RectInsetter
import net.sydalor.android.transitioncompat.ArcDirectionTest
import net.sydalor.android.transitioncompat.ArcGeometryFactory
import net.sydalor.android.transitioncompat.ColorMath

import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQueries
import org.threeten.bp.temporal.TemporalQuery

// Shared implementation of many small interfaces; [kind] selects the behaviour of the multi-purpose members.
public class PlatformHelper(@JvmField public val kind: Int) : ArcShapeProvider, BiPredicate<Any?, Any?>, Predicate<Any?>, AconfigPackageCompat, zzj, Effect, DependenciesComponent, StableIdStorage.StableIdLookup, ExecutorFactory, RequestManagerTreeNode, TemporalQuery<Any?>, RemoteCall<Api.AnyClient, Any?>, Continuation<Any?, Any?>, RectInsetter, GradientProvider, ArcDirectionTest, ArcGeometryFactory {
    /**
     * None of the factory methods here read priority; thread priority comes from the default
     * factory or from the ThreadFactory passed in.
     */
    public open override fun newScheduledThreadPool(i: Int, priority: ThreadPriority): ScheduledExecutorService {
        // The unconfigurable wrapper hides the pool's setters, so callers cannot resize the
        // returned service.
        return java.util.concurrent.Executors.unconfigurableScheduledExecutorService(
            java.util.concurrent.Executors.newScheduledThreadPool(
                i
            )
        )
    }

    public open override fun newSingleThreadExecutor(priority: ThreadPriority): ExecutorService {
        // This is a fixed pool of size 1 from the four-argument overload, so its idle thread times
        // out after 60 seconds and is recreated on the next task.
        return newThreadPool(1, priority)
    }

    public open override fun newThreadPool(priority: ThreadPriority): ExecutorService {
        // This is a cached pool with no thread limit; idle threads are reclaimed after the JDK's
        // 60-second keep-alive.
        return java.util.concurrent.Executors.unconfigurableExecutorService(
            java.util.concurrent.Executors.newCachedThreadPool()
        )
    }

    public open override fun newSingleThreadExecutor(
        factory: ThreadFactory,
        priority: ThreadPriority
    ): ExecutorService {
        // Same as the other single-thread overload, but threads come from the caller's factory.
        return newThreadPool(1, factory, priority)
    }

    public open override fun newThreadPool(
        factory: ThreadFactory,
        priority: ThreadPriority
    ): ExecutorService {
        return java.util.concurrent.Executors.unconfigurableExecutorService(
            java.util.concurrent.Executors.newCachedThreadPool(
                factory
            )
        )
    }

    public open override fun newScheduledThreadPool(
        i: Int,
        factory: ThreadFactory,
        priority: ThreadPriority
    ): ScheduledExecutorService {
        return java.util.concurrent.Executors.unconfigurableScheduledExecutorService(
            java.util.concurrent.Executors.newScheduledThreadPool(
                i,
                factory
            )
        )
    }

    public open override fun newThreadPool(i: Int, priority: ThreadPriority): ExecutorService {
        // Executors.defaultThreadFactory gives standard-named, non-daemon threads.
        return newThreadPool(i, Executors.defaultThreadFactory(), priority)
    }

    public open override fun newThreadPool(
        i: Int,
        factory: ThreadFactory,
        priority: ThreadPriority
    ): ExecutorService {
        // Core and max size are both i and the LinkedBlockingQueue is unbounded, so at most i
        // threads run and extra tasks wait rather than being rejected. For example, i=4 with 10
        // submitted tasks runs 4 and queues 6.
        val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
            i, i, 60,
            TimeUnit.SECONDS, LinkedBlockingQueue<Runnable?>(), factory
        )
        // Core threads may time out, so an idle pool drops to zero threads after 60 seconds
        // instead of holding i threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        return java.util.concurrent.Executors.unconfigurableExecutorService(threadPoolExecutor)
    }

    public open override fun shrinkRectBottom(
        rect: RectF?,
        fraction: Float,
        segment: ArcSegment?
    ) {
        // Reduces bottom by the height change scaled by fraction. For example, heights 40 and 100
        // with fraction 0.5 give 60 * 0.5, so bottom drops by 30. A null rect or segment throws on
        // !!.
        val abs = kotlin.math.abs(segment!!.endHeight - segment.startHeight)
        rect!!.bottom -= abs * fraction
    }

    @Throws(RemoteException::class)
    public open override fun accept(o: Api.AnyClient?, o1: Any?) {
        // Kind 18 (currentLocation) calls zzp with zzac.zza(), and 19 (lastLocation) calls zzq
        // with a default LastLocationRequest. Every other kind, including 20 and 21, calls zzy. In
        // each case o1 must be the TaskCompletionSource that is handed along.
        when (this.kind) {
            18 -> {
                val taskCompletionSource = o1 as TaskCompletionSource<Any?>
                val zzdz: zzdz = o as zzdz
                val a1: Api.ClientKey<*> = zzbi.a
                zzdz.zzp(zzac.zza(), taskCompletionSource)
            }

            19 -> {
                val taskCompletionSource = o1 as TaskCompletionSource<Any?>
                (o as zzdz).zzq(
                    LastLocationRequest.Builder().build(),
                    taskCompletionSource
                )
            }

            else -> {
                val taskCompletionSource = o1 as TaskCompletionSource<Any?>
                (o as zzdz).zzy(taskCompletionSource)
            }
        }
    }

    public open override fun apply(o: Any?): Boolean {
        // Accepts every input, so this predicate never filters anything out.
        return true
    }

    public open override fun isGrowing(segment: ArcSegment?): Boolean {
        // True only when the segment starts taller than it ends; equal heights give false.
        return segment!!.startHeight > segment.endHeight
    }

    public open override fun shrinkRectBottomAlt(
        rect: RectF?,
        fraction: Float,
        segment: ArcSegment?
    ) {
        // Same arithmetic as shrinkRectBottom: the absolute height change times fraction is taken
        // off bottom.
        val abs = kotlin.math.abs(segment!!.endHeight - segment.startHeight)
        rect!!.bottom -= abs * fraction
    }

    public open override fun then(task: Task<Any?>?): Any? {
        // Ignores the task and yields null, so a task chained through this continuation completes
        // with a null result.
        return null
    }

    public open override fun loadFinalizerClass(): Class<*>? {
        try {
            // Loads Finalizer through a new URLClassLoader rooted where the class file lives, with
            // a null parent, so the class is not tied to the current class loader.
            val finalizerResourceUrl: URL = getFinalizerResourceUrl()
            val uRLClassLoader: URLClassLoader = URLClassLoader(arrayOf<URL?>(finalizerResourceUrl), null)
            return uRLClassLoader.loadClass("com.google.common.base.internal.Finalizer")
        } catch (e: Exception) {
            FinalizableReferenceQueue.logger.log(
                Level.WARNING,
                "Could not load Finalizer in its own class loader. Loading Finalizer in the current class loader instead. As a result, you will not be able to garbage collect this class loader. To support reclaiming this class loader, either resolve the underlying issue, or move Guava to your system class path.",
                e as Throwable
            )
            // Any exception, including the IOException from the URL lookup, ends here. Returning
            // null leaves the caller to load Finalizer in the current class loader, as the logged
            // message says.
            return null
        }
    }

    public open override fun computeArcStart(
        startX: Float,
        startY: Float,
        radiusX: Float,
        radiusY: Float,
        cornerRadius: Float,
        offsetX: Float,
        offsetY: Float
    ): ArcSegment {
        // d comes from ColorMath.lerp over the start point and radii. f7 and f8 are d divided by
        // radiusY and by offsetX, so a zero divisor yields Infinity or NaN. For example, d 10,
        // radiusY 20 and offsetX 5 give f7 0.5 and f8 2, which scale cornerRadius and offsetY in
        // the segment.
        val d = ColorMath.lerp(radiusY, offsetX, startY, radiusX, startX, true)
        val f7 = d / radiusY
        val f8 = d / offsetX
        return ArcSegment(f7, f8, d, cornerRadius * f7, d, offsetY * f8)
    }

    public open override fun executeOneOff(
        s: String?,
        s1: String?,
        priority: ThreadPriority?,
        runnable: Runnable?
    ) {
        // Starts a plain thread named s1; s and priority are not read, and nothing tracks when the
        // thread finishes.
        Thread(runnable, s1).start()
    }

    public open override fun computeArcStartAlt(
        startX: Float,
        startY: Float,
        radiusX: Float,
        radiusY: Float,
        cornerRadius: Float,
        offsetX: Float,
        offsetY: Float
    ): ArcSegment {
        // Same as computeArcStart, except d comes from ArcMath.lerp.
        val d = ArcMath.lerp(radiusY, offsetX, startY, radiusX, startX, true)
        val f7 = d / radiusY
        val f8 = d / offsetX
        return ArcSegment(f7, f8, d, cornerRadius * f7, d, offsetY * f8)
    }

    public open override fun getBooleanFlagValue(flagName: String, z: Boolean): Boolean {
        // Returns the caller's default, so every flag reads as its fallback value.
        return z
    }

    public open override fun getDescendants(): MutableSet<RequestManager> {
        // Shares the immutable empty set. The cast compiles, but adding to the result throws
        // UnsupportedOperationException.
        return Collections.EMPTY_SET as MutableSet<RequestManager>
    }

    public open override fun makeTintColor(
        alpha: Float,
        value: Float,
        saturation: Float
    ): ArgbColor {
        // Interpolates an int between 255 and 0 with ColorMath.lerpInt and pairs it with a fixed
        // 255 in the ArgbColor.
        val e = ColorMath.lerpInt(value, 255, 0, saturation, alpha)
        return ArgbColor(e, 255, false)
    }

    public open override fun isGrowingAlt(segment: ArcSegment?): Boolean {
        // Same test as isGrowing: start height strictly greater than end height.
        return segment!!.startHeight > segment.endHeight
    }

    /**
     * No-op; nothing from dependencies is stored.
     */
    public open override fun inject(dependencies: RunningDependencies?) {
    }

    public open override fun localToGlobal(l: Long): Long {
        // Returns -1, RecyclerView's NO_ID, for every local id.
        return -1L
    }

    public open override fun makeTintColorAlt(
        alpha: Float,
        value: Float,
        saturation: Float
    ): ArgbColor {
        // Same as makeTintColor, but interpolates with ArcMath.lerpInt.
        val e = ArcMath.lerpInt(value, 255, 0, saturation, alpha)
        return ArgbColor(e, 255, false)
    }

    public open override fun queryFrom(accessor: TemporalAccessor?): Any? {
        // Kinds 11 to 15 build Instant, LocalTime, OffsetDateTime, YearMonth or ZonedDateTime
        // through their from methods, which throw DateTimeException when required fields are
        // missing. Kinds 24, 25 and 17 resolve a zone, and every other kind reads NANO_OF_DAY.
        when (this.kind) {
            // Passes this query back to the accessor so it can answer it directly.
            24 -> return accessor!!.query(this) as ZoneId?
            25 -> {
                // Tries TemporalQueries.a first and falls back to TemporalQueries.e only when that
                // yields null.
                val queryFrom = accessor!!.query(TemporalQueries.a) as ZoneId?
                return queryFrom ?: (accessor.query(TemporalQueries.e) as ZoneId?)
            }

            11 -> {
                return Instant.from(accessor)
            }

            12 -> {
                val localTime = LocalTime.from(accessor)
                return localTime
            }

            13 -> {
                val offsetDateTime = OffsetDateTime.from(accessor)
                return offsetDateTime
            }

            14 -> {
                val a = YearMonth.from(accessor)
                return a
            }

            15 -> {
                val zonedDateTime = ZonedDateTime.from(accessor)
                return zonedDateTime
            }

            17 -> {
                // Returns null when no zone is present and also for a ZoneOffset, so only region
                // ZoneIds such as Europe/Paris are returned.
                val zoneId = accessor!!.query(TemporalQueries.zoneId()) ?: return null
                if (zoneId is ZoneOffset) {
                    return null
                }
                return zoneId
            }

            else -> {
                val chronoField = ChronoField.NANO_OF_DAY
                // Answers only when NANO_OF_DAY is supported and returns null instead of throwing
                // otherwise. For example, 3_600_000_000_000 ns gives 01:00.
                if (accessor!!.isSupported(chronoField)) {
                    val localTime2 = LocalTime.ofNanoOfDay(accessor.getLong(chronoField))
                    return localTime2
                }
                return null
            }
        }
    }

    public open override fun submitOneOff(
        s: String?,
        s1: String?,
        priority: ThreadPriority?,
        runnable: Runnable?
    ): Future<*>? {
        // Wraps the runnable in a FutureTask with a null result, so the caller can wait on or
        // cancel the work; get() returns null on success.
        val futureTask = FutureTask<Any?>(runnable, null)
        Thread(futureTask, s1).start()
        return futureTask
    }

    public open override fun test(o: Any?, o1: Any?): Boolean {
        // Equality that accepts null: two nulls match, one null against a value does not.
        return ObjectHelper.equals(o, o1)
    }

    public fun updateCardDrawable(holder: CardViewHolder?, e: Float) {
        // Both casts require the holder's background to be a RoundRectDrawable and its view a
        // CardView.
        val d = holder!!.cardBackground as RoundRectDrawable
        val d1 = holder.cardView as CardView
        val useCompatPadding = d1.getUseCompatPadding()
        val preventCornerOverlap = d1.getPreventCornerOverlap()
        // Bounds are recomputed only when padding or either inset flag changed, which avoids
        // redundant invalidation.
        if (e != d.padding || d.insetForPadding != useCompatPadding || d.insetForRadius != preventCornerOverlap) {
            d.padding = e
            d.insetForPadding = useCompatPadding
            d.insetForRadius = preventCornerOverlap
            // Bounds are updated before invalidateSelf so the redraw uses the new insets.
            d.updateBounds(null)
            d.invalidateSelf()
        }
        // Runs on every call, so shadow padding follows the current flags even when the drawable
        // was unchanged.
        applyCardPadding(holder)
    }

    public fun applyCardPadding(holder: CardViewHolder?) {
        val d = holder!!.cardView as CardView
        val d1 = holder.cardView as CardView
        // Without compat padding the shadow takes no space, so all four paddings are zero.
        if (!d.getUseCompatPadding()) {
            holder.setShadowPadding(0, 0, 0, 0)
            return
        }
        val d2 = holder.cardBackground as RoundRectDrawable
        val d3 = d2.padding
        val a = d2.radius
        // Horizontal and vertical insets come from RoundRectMath using the drawable's padding, its
        // radius and the corner-overlap flag, rounded up (3.2 becomes 4). Left and right get i,
        // top and bottom get i2.
        val i = kotlin.math.ceil(RoundRectMath.calculateHorizontalPadding(d3, a, d1.getPreventCornerOverlap()).toDouble()).toInt()
        val i2 = kotlin.math.ceil(RoundRectMath.calculateVerticalPadding(d3, a, d1.getPreventCornerOverlap()).toDouble()).toInt()
        holder.setShadowPadding(i, i2, i, i2)
    }

    public companion object {
        /**
         * These shared instances pick accept's branch. 18 and 19 have their own branches, while 20
         * and 21 both reach the else branch.
         */
        @kotlin.jvm.JvmField
        public val currentLocation: PlatformHelper = PlatformHelper(18)

        @kotlin.jvm.JvmField
        public val lastLocation: PlatformHelper = PlatformHelper(19)

        @kotlin.jvm.JvmField
        public val flushLocations: PlatformHelper = PlatformHelper(20)

        @kotlin.jvm.JvmField
        public val requestFlush: PlatformHelper = PlatformHelper(21)

        @JvmStatic
        @kotlin.Throws(IOException::class)
        public fun getFinalizerResourceUrl(): URL {
            // Builds the class-file resource name com/google/common/base/internal/Finalizer.class
            // from the dotted class name.
            val name = "com.google.common.base.internal.Finalizer".replace('.', '/') + ".class"
            val resource = PlatformHelper::class.java.classLoader.getResource(name)
                ?: throw FileNotFoundException(name)
            val externalForm = resource.toString()
            // The URL must end with the resource name so that stripping it leaves the classpath
            // root. For example, jar:file:/x.jar!/com/google/common/base/internal/Finalizer.class
            // becomes jar:file:/x.jar!/.
            if (!externalForm.endsWith(name)) {
                throw IOException("Unsupported path style: $externalForm")
            }
            val substring = externalForm.substring(0, externalForm.length - name.length)
            // The root is resolved against the resource URL, so its jar: or file: scheme is kept.
            return URL(resource, substring)
        }
    }
}
