/*
 * Runs one of two two-argument callbacks on a ScopedTrackerImpl, chosen by opcode. Opcode 0
 * reports engaged time as an edge-only event and records the latest value in a resumed state. Any
 * other opcode reports completion and engaged time under an aggregations property. The suppression
 * lets this class reach ScopedTrackerImpl members that are not otherwise visible from this
 * package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.uv

import com.welredor.android.EventProperties
import com.welredor.android.EventType
import com.welredor.android.ScopedTrackerImpl

public class EngagementAggregator(
    public val tracker: ScopedTrackerImpl,
    public val opcode: Int
) : Function2<Any?, Any?, Unit> {
    public final override fun invoke(p1: Any?, p2: Any?) {
        when(this.opcode) {
            0 -> {
                var engagedTime : Long = p1 as Long
                var latestValue : Long = p2 as Long
                this.tracker.f.track(this.tracker.c,
                    EventProperties.from(Pair("engaged_time",
                    engagedTime)), this.tracker.e, this.tracker.h.s,
                    EventType.EDGE_ONLY)
                val state = this.tracker.m
                // The state is updated only while the tracker is Running.Resumed; in any other
                // state the event is still tracked, but the state stays as it was.
                if (state is ScopedTrackerImpl.State.Running.Resumed) {
                    // Only the third component is replaced; the others keep their current values.
                    this.tracker.m = state.copy(state.component1(), state.component2(), latestValue,
                        state.component4(), state.component5())
                }
            }
            else -> {
                var completion : Float = p1 as Float
                var engagedTime : Long = p2 as Long
                val current : EventProperties? = this.tracker.i
                var builder : EventProperties.Builder
                // Existing properties in the tracker's i field are kept and extended; when it is
                // null, a fresh builder starts empty.
                if (current == null) {
                    builder = EventProperties.Builder()
                } else {
                    builder = current.toBuilder()
                }
                var parts = arrayOf(EventProperties.from(Pair(this.tracker.c,
                        EventProperties.from(Pair("completion", completion), Pair("engaged_time", engagedTime)))),
                    this.tracker.n)
                var properties : EventProperties =
                    builder.with("aggregations", EventProperties.merge(parts)).build()
                this.tracker.track(this.tracker.d, properties)
            }
        }
    }
}
