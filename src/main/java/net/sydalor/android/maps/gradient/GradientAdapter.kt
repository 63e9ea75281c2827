/*
 * One class implements many single-method callback interfaces, and its constructor mode chooses
 * the branch wherever a method has more than one behavior. The arc methods use an ArcSegment's
 * start and end widths to move a rectangle's left and right edges, or build a segment and a colour
 * pair from a progress value inside a range. The other methods forward Play services calls, answer
 * ThreeTen temporal queries, point a MediaMetadataRetriever at a file descriptor, or return fixed
 * results. The only state is the mode, so a single instance can be shared freely, as the companion
 * presets are.
 */
package net.sydalor.android.maps.gradient

import android.content.res.AssetFileDescriptor
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor

import androidx.recyclerview.widget.StableIdStorage.StableIdLookup

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.cloudmessaging.zzb
import com.google.android.gms.internal.common.zzd
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.location.zzv
import com.google.android.gms.internal.maps.zzg
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.heartbeatinfo.HeartBeatConsumer

import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.observable.k3
import io.reactivex.internal.operators.observable.p3
import io.reactivex.internal.operators.observable.w3

import net.sydalor.android.ads.ArgbColor
import net.sydalor.android.arc.ArcMath
import net.sydalor.android.arc.ArcSegment
import net.sydalor.android.arc.GradientProvider
import net.sydalor.android.arc.RectInsetter
import net.sydalor.android.callback.ResultCallback2
import net.sydalor.android.geometry.ArcDirectionTest
import net.sydalor.android.geometry.ArcGeometryFactory
import net.sydalor.android.geometry.ColorMath
import net.sydalor.android.location.ListenerRequestOp
import net.sydalor.android.location.SetBooleanResultCallback
import net.sydalor.android.time.PeriodHolder

import okio.Path
import okio.internal.ResourceFileSystem

import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.OffsetTime
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.chrono.Chronology
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery

class GradientAdapter(@JvmField val mode: Int) : Predicate<Any?>, k3, com.facebook.common.internal.Predicate<Any?>, HeartBeatConsumer, ResultCallback2, StableIdLookup, zzb, TemporalQuery<Any?>, zzd, Continuation<Any?, Any?>, ListenerRequestOp, RemoteCall<Any?, Any?>, RectInsetter, GradientProvider, zzg, ArcDirectionTest, ArcGeometryFactory {
    companion object {
        /**
         * These are shared preset instances. Their mode only matters in accept, then, queryFrom
         * and setDataSource. For example, TASK_FACTORY (21) takes the first branch of accept,
         * while the other presets fall to its else branch.
         */
        @JvmField
        val CENTER_FACTORY = GradientAdapter(18)

        @JvmField
        val SIZE_FACTORY = GradientAdapter(19)

        @JvmField
        val RANGE_FACTORY = GradientAdapter(20)

        @JvmField
        val TASK_FACTORY = GradientAdapter(21)

        @JvmField
        val CLEAR_FACTORY = GradientAdapter(22)

        @JvmStatic
        fun isClassFile(path: Path): Boolean {
            val root = ResourceFileSystem.ROOT
            // The result is true when the name does not end in ".class", ignoring case, so "a.txt"
            // gives true and "A.CLASS" gives false.
            return !path.name.endsWith(".class", true)
        }

        @JvmStatic
        fun Path.toResourcePath(base: Path): Path {
            val prefix = base.toString()
            // The base's string form is removed from the front, backslashes become slashes, and
            // the rest is resolved against ROOT. For example, "/jar/com\a.class" with base "/jar"
            // becomes "/com/a.class". A path that does not start with the base is kept whole.
            return ResourceFileSystem.ROOT.resolve(toString().removePrefix(prefix).replace('\\', '/'))
        }
    }

    override fun shrinkRect(rectF: RectF, fraction: Float, arcSegment: ArcSegment) {
        // The shift is half the width difference times fraction. Widths 10 and 30 with fraction
        // 0.5 give 5, so left grows by 5 and right shrinks by 5. A negative fraction widens the
        // rectangle instead, and top and bottom never change.
        val abs = (Math.abs(arcSegment.endWidth - arcSegment.startWidth) / 2.0f) * fraction
        rectF.left += abs
        rectF.right -= abs
    }

    // com.facebook.common.internal.Predicate
    override fun apply(obj: Any?): Boolean {
        // This always rejects, whatever the argument.
        return false
    }

    // com.google.android.gms.common.api.internal.RemoteCall
    override fun accept(client: Any?, source: TaskCompletionSource<Any?>) {
        // Mode 21 hands source straight to the client. Every other mode reaches the client's
        // service and passes source wrapped in a SetBooleanResultCallback. A client that is not a
        // zzdz throws ClassCastException.
        when (mode) {
            21 -> {
                (client as zzdz).zzz(source)
                return
            }
            else -> {
                ((client as zzdz).service as zzv).zzE(SetBooleanResultCallback(source))
                return
            }
        }
    }

    override fun isReversed(arcSegment: ArcSegment): Boolean {
        // This is true only when the start is strictly wider, so equal widths give false.
        // isInverted applies the same test.
        return arcSegment.startWidth > arcSegment.endWidth
    }

    /**
     * Uses the same amount as shrinkRect, but for a positive fraction both edges move outward
     * here instead.
     */
    override fun expandRect(rectF: RectF, fraction: Float, arcSegment: ArcSegment) {
        // With the same arguments this undoes shrinkRect: widths 10 and 30 with fraction 0.5 move
        // left by -5 and right by +5.
        val abs = (Math.abs(arcSegment.endWidth - arcSegment.startWidth) / 2.0f) * fraction
        rectF.left -= abs
        rectF.right += abs
    }

    // io.reactivex.internal.operators.observable.k3
    override fun call(): p3 {
        // A new w3 is built on every call, so no instance is shared between callers.
        return w3(16)
    }

    override fun requestListenerUpdates(client: zzdz, listenerKey: ListenerHolder.ListenerKey<*>, enabled: Boolean, taskCompletionSource: TaskCompletionSource<Boolean>) {
        client.zzw(listenerKey, enabled, taskCompletionSource)
    }

    override fun computeGradient(progress: Float, rangeStart: Float, rangeEnd: Float, startWidth: Float, startHeight: Float, endWidth: Float, endHeight: Float): ArcSegment {
        // Dividing the shared limit by each height makes both returned heights equal that limit
        // and scales each width in step. With heights 20 and 40 and a limit of 10, the scales are
        // 0.5 and 0.25, so widths 8 and 16 both become 4. A zero height gives infinity or NaN
        // rather than an exception.
        val computeLimit = ColorMath.computeLimit(startHeight, endHeight, rangeStart, rangeEnd, progress, true)
        val startScale = computeLimit / startHeight
        val endScale = computeLimit / endHeight
        return ArcSegment(startScale, endScale, startWidth * startScale, computeLimit, endWidth * endScale, computeLimit)
    }

    override fun setDataSource(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any?) {
        when (mode) {
            // Mode 6 passes the asset's offset and length, so only that slice of the shared file
            // is read. Other modes expect a ParcelFileDescriptor and use its whole file.
            6 -> {
                val assetFileDescriptor = obj as AssetFileDescriptor
                mediaMetadataRetriever.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
            }
            else -> mediaMetadataRetriever.setDataSource((obj as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun computeGradientScaled(progress: Float, rangeStart: Float, rangeEnd: Float, startWidth: Float, startHeight: Float, endWidth: Float, endHeight: Float): ArcSegment {
        // This matches computeGradient except that the limit comes from ArcMath instead of
        // ColorMath.
        val computeLimit = ArcMath.computeLimit(startHeight, endHeight, rangeStart, rangeEnd, progress, true)
        val startScale = computeLimit / startHeight
        val endScale = computeLimit / endHeight
        return ArcSegment(startScale, endScale, startWidth * startScale, computeLimit, endWidth * endScale, computeLimit)
    }

    override fun toColorPair(progress: Float, rangeStart: Float, rangeEnd: Float): ArgbColor {
        // The two channels are interpolated over the same range in opposite directions, the first
        // from 255 toward 0 and the second from 0 toward 255.
        val interpolateChannel = ColorMath.interpolateChannel(rangeStart, 255, 0, rangeEnd, progress)
        return ArgbColor(interpolateChannel, ColorMath.interpolateChannel(rangeStart, 0, 255, rangeEnd, progress), false)
    }

    override fun isInverted(arcSegment: ArcSegment): Boolean {
        return arcSegment.startWidth > arcSegment.endWidth
    }

    override fun toColorPairScaled(progress: Float, rangeStart: Float, rangeEnd: Float): ArgbColor {
        val interpolateChannel = ArcMath.interpolateChannel(rangeStart, 255, 0, rangeEnd, progress)
        return ArgbColor(interpolateChannel, ArcMath.interpolateChannel(rangeStart, 0, 255, rangeEnd, progress), false)
    }

    // io.reactivex.functions.Predicate
    override fun test(obj: Any?): Boolean {
        return false
    }

    // androidx.recyclerview.widget.StableIdStorage.StableIdLookup
    override fun localToGlobal(j: Long): Long {
        // Local ids are used as global ids unchanged, so ids from different adapters are not kept
        // apart here.
        return j
    }

    // org.threeten.bp.temporal.TemporalQuery
    override fun queryFrom(temporalAccessor: TemporalAccessor): Any? {
        // Modes 12 to 15 use each type's from(), which throws DateTimeException when the accessor
        // lacks the needed fields. Mode 17 falls back to Period.ZERO for anything that is not a
        // PeriodHolder. Mode 25 asks the accessor to answer this same query.
        when (mode) {
            12 -> return LocalDate.from(temporalAccessor)
            13 -> return Month.from(temporalAccessor)
            14 -> return OffsetTime.from(temporalAccessor)
            15 -> return ZoneId.from(temporalAccessor)
            17 -> return if (temporalAccessor is PeriodHolder) temporalAccessor.period else Period.ZERO
            25 -> return temporalAccessor.query(this) as Chronology?
            else -> {
                val chronoField = ChronoField.OFFSET_SECONDS
                if (!temporalAccessor.isSupported(chronoField)) {
                    return null
                }
                // The offset is read from OFFSET_SECONDS, so 3600 gives +01:00. An accessor
                // without that field gives null rather than an exception.
                return ZoneOffset.ofTotalSeconds(temporalAccessor.get(chronoField))
            }
        }
    }

    // com.google.android.gms.tasks.Continuation
    override fun then(task: Task<Any?>): Any? {
        // Both branches ignore the task's result and return null.
        when (mode) {
            18 -> {
                val clientKey: Api.ClientKey<*> = zzbi.a
                return null
            }
            else -> {
                val clientKey2: Api.ClientKey<*> = zzbi.a
                return null
            }
        }
    }
}
