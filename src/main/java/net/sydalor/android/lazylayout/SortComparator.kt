/*
 * Implements many unrelated orderings in one Comparator, picked by the integer given to the
 * constructor. compare casts both arguments to the type its kind expects and derives the result
 * from their fields, from a library comparison, or from Guava's ComparisonChain, where each later
 * key only breaks ties of the earlier ones. Kind 12 creates fresh instances of kinds 15 and 16 to
 * choose and compare the greatest entry of each list, so those three orderings depend on each
 * other. Arguments of the wrong type for the chosen kind fail the cast with an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.lazylayout

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.PriorityTask
import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.Format
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.a_2
import androidx.media3.exoplayer.trackselection.b_2
import androidx.media3.exoplayer.trackselection.c_2
import androidx.media3.exoplayer.trackselection.d_2
import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import com.braze.models.cards.Card
import com.braze.ui.contentcards.BrazeContentCardUtils
import com.github.zafarkhaja.semver.Version
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import com.welredor.queryengine.state.ExtendedAlgebra
import java.util.Collections
import kotlin.math.min
import net.sydalor.android.base.Marker2
import net.sydalor.android.choice.ranking.ChoiceComparator
import net.sydalor.android.comparison.ComparatorUtils
import net.sydalor.android.delegate.compare.DelegateComparator
import net.sydalor.android.metrics.ItemMetrics
import net.sydalor.android.ordering.OrderedItem
import net.sydalor.android.slot.SlotWrapper
import net.sydalor.android.sorting.SortKey

/**
 * Comparator whose ordering is chosen by [kind].
 *
 */

class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        when (this.kind) {
            0 -> {
                val task1 = o1 as PriorityTask
                val task2 = o2 as PriorityTask
                // Reversed operands put higher priority first: priorities 5 and 2 give a negative
                // result, so 5 comes first.
                return task2.priority.compareTo(task1.priority)
            }
            1 -> {
                // Orders items by ascending index.
                return ComparisonChain.start()
                    .compare((o1 as LazyLayoutMeasuredItem).index, (o2 as LazyLayoutMeasuredItem).index)
                    .result()
            }
            28 -> {
                val node1 = o1 as LayoutNode
                val node2 = o2 as LayoutNode
                // Lower zIndex sorts first, and placeOrder only breaks ties; with equal zIndex and
                // placeOrder 3 and 1, the node with 1 comes first.
                if (node1.measurePassDelegate.zIndex == node2.measurePassDelegate.zIndex)
                    return ComparisonChain.start().compare(node1.placeOrder, node2.placeOrder)
                    .result()

                return ComparisonChain.start().compare(node1.measurePassDelegate.zIndex, node2.measurePassDelegate.zIndex)
                    .result()
            }
            // Lexicographic order over signed bytes: null sorts before any array, the first
            // differing byte decides, and a prefix sorts before the longer array, so [1,2] comes
            // before [1,2,0].
            27 -> {
                val bytes1 = o1 as ByteArray?
                val bytes2 = o2 as ByteArray?

                if (bytes1 === bytes2) {
                    return 0
                }
                // Quick null handling:
                if (bytes1 == null) {
                    return -1
                }
                if (bytes2 == null) {
                    return 1
                }
                val size1 = bytes1.size
                val size2 = bytes2.size
                val stop = min(size1, size2)
                for (i in 0 until stop) {
                    // Byte minus Byte yields an Int between -255 and 255, so the difference cannot
                    // overflow; bytes are signed, so -128 sorts before 127.
                    val compare = bytes1[i] - bytes2[i]
                    if (compare != 0) {
                        return compare
                    }
                }

                if (size1 != size2) {
                    return size1 - size2
                }
                return 0
            }
            26 -> {
                // ComparisonChain compares doubles as Double.compare does, so -0.0 sorts before
                // 0.0 and NaN sorts after every other value.
                val time1 = o1 as Double
                val time2 = o2 as Double
                return ComparisonChain.start()
                    .compare(time1, time2)
                    .result()
            }
            25 -> {
                val filter1 = o1 as Marker2
                val filter2 = o2 as Marker2
                return ComparisonChain.start()
                    .compare(0, 0)
                    .result()
            }
            24 -> {
                val span1 = o1 as CacheSpan
                val span2 = o2 as CacheSpan
                // The difference is only tested for zero. The sign comes from a direct comparison,
                // so the least recently touched span sorts first, and equal timestamps fall back
                // to CacheSpan's own ordering.
                return when (span1.lastTouchTimestamp - span2.lastTouchTimestamp) {
                    0L -> span1.compareTo(span2)
                    else -> if (span1.lastTouchTimestamp >= span2.lastTouchTimestamp) 1 else -1
                }
            }
            23 -> {
                val sortKey1 = o1 as SortKey
                val sortKey2 = o2 as SortKey
                // Every key is compared with its operands reversed, so level, then label, then tag
                // all sort descending.
                var cmp = sortKey2.level.compareTo(sortKey1.level)
                if (cmp != 0) {
                    return cmp
                }
                cmp = sortKey2.label.compareTo(sortKey1.label)
                if (cmp != 0) {
                    return cmp
                }
                return sortKey2.tag.compareTo(sortKey1.tag)
            }
            22 -> {
                val sortKey1 = o1 as SortKey
                val sortKey2 = o2 as SortKey
                // Score sorts descending while label and tag break ties ascending; scores 9 and 4
                // put 9 first, and equal scores with labels "a" and "b" put "a" first.
                var cmp = sortKey2.score.compareTo(sortKey1.score)
                if (cmp != 0) {
                    return cmp
                }
                cmp = sortKey1.label.compareTo(sortKey2.label)
                if (cmp != 0) {
                    return cmp
                }
                return sortKey1.tag.compareTo(sortKey2.tag)
            }
            21 -> {
                val bytes1 = o1 as ByteArray
                val bytes2 = o2 as ByteArray
                // Unlike kind 27, length decides before content: a one-byte array sorts before any
                // two-byte array whatever its bytes, and a null argument fails the cast.
                if (bytes1.size != bytes2.size) return bytes1.size - bytes2.size
                for (n in bytes1.indices) {
                    if (bytes1[n] != bytes2[n]) return bytes1[n] - bytes2[n]
                }
                return 0
            }
            20 -> {
                return BrazeContentCardUtils.e(o1 as Card, o2 as Card)
            }
            19 -> {
                val itemMetrics1 = o1 as ItemMetrics
                val itemMetrics2 = o2 as ItemMetrics
                // Orders by ascending weight.
                return itemMetrics1.weight.compareTo(itemMetrics2.weight)
            }
            18 -> {
                val itemMetrics1 = o1 as ItemMetrics
                val itemMetrics2 = o2 as ItemMetrics
                // Orders by ascending index, computed by subtraction.
                return itemMetrics1.index - itemMetrics2.index
            }
            17 -> {
                return ChoiceComparator.compareChoices(o1 as ChoiceComparator, o2 as ChoiceComparator)
            }
            16 -> {
                val format1 = o1 as d_2
                val format2 = o2 as d_2
                // format1's two flags set the direction of the last two keys: when both are set,
                // DefaultTrackSelector.k is used as is, otherwise its reverse.
                val selectedBitrate = when {
                    format1.f && format1.i -> DefaultTrackSelector.k
                    else -> DefaultTrackSelector.k.reverse<Int>()
                }
                return ComparisonChain.start()
                    .let {
                        // When format1.g.forceLowestBitrate is set, an extra leading key compares
                        // the k fields under the reversed DefaultTrackSelector.k; otherwise the
                        // chain starts with the l fields.
                        if (format1.g.forceLowestBitrate) {
                            it.compare(format1.k, format2.k, DefaultTrackSelector.k.reverse<Int>())
                        } else {
                            it
                        }
                    }
                    .compare(format1.l, format2.l, selectedBitrate)
                    .compare(format1.k, format2.k, selectedBitrate)
                    .result()
            }
            15 -> {
                val format1 = o1 as d_2

                val format2 = o2 as d_2
                // compareFalseFirst ranks false below true, so under Collections.max a true flag
                // wins. n and m use reversed natural order, so smaller values rank higher.
                val comparison = ComparisonChain.start()
                    .compareFalseFirst(format1.i, format2.i)
                    .compare(
                        format1.n,
                        format2.n,
                        Ordering.natural<Int>().reverse<Int>()
                    )
                    .compare(
                        format1.o,
                        format2.o
                    )
                    .compare(format1.p, format2.p)
                    .compareFalseFirst(format1.q, format2.q)
                    .compare(format1.r, format2.r)
                    .compareFalseFirst(format1.j, format2.j)
                    .compareFalseFirst(format1.f, format2.f)
                    .compareFalseFirst(format1.h, format2.h)
                    .compare(
                        format1.m,
                        format2.m,
                        Ordering.natural<Int>().reverse<Int>()
                    )
                val u = format1.u
                val comparisonU = comparison.compareFalseFirst(u, format2.u)
                val v = format1.v
                val comparisonV = comparisonU.compareFalseFirst(v, format2.v)
                // The w fields join the chain only when format1 has both u and v set; otherwise
                // the result ends at the v comparison.
                return (if (u && v) comparisonV.compare(format1.w, format2.w) else comparisonV).result()
            }
            14 -> {
                val trackSelectionOverrides1 = o1 as List<c_2>
                val trackSelectionOverrides2 = o2 as List<c_2>
                // Only the first element of each list is compared, so an empty list throws
                // IndexOutOfBoundsException.
                return trackSelectionOverrides1[0].c(trackSelectionOverrides2[0])
            }
            13 -> {
                val trackSelectionOverrides1 = o1 as List<a_2>
                val trackSelectionOverrides2 = o2 as List<a_2>
                // Collections.max uses a_2's natural ordering and throws NoSuchElementException on
                // an empty list; the two maxima are then compared with c.
                val maxMixedChannel1 = Collections.max(trackSelectionOverrides1)
                val maxMixedChannel2 = Collections.max(trackSelectionOverrides2)
                return maxMixedChannel1.c(maxMixedChannel2)
            }
            12 -> {
                val samePrimaryTrackGroupOverrides1 = o1 as List<d_2>
                val samePrimaryTrackGroupOverrides2 = o2 as List<d_2>
                // Ranks lists first by their greatest element under kind 15, then by size with
                // larger lists ranking higher, then by their greatest element under kind 16; an
                // empty list makes Collections.max throw.
                return ComparisonChain.start()
                    .compare(
                        Collections.max(samePrimaryTrackGroupOverrides1, SortComparator(15)),
                        Collections.max(samePrimaryTrackGroupOverrides2, SortComparator(15)),
                        SortComparator(15)
                    )
                    .compare(
                        samePrimaryTrackGroupOverrides1.size,
                        samePrimaryTrackGroupOverrides2.size
                    )
                    .compare(
                        Collections.max(samePrimaryTrackGroupOverrides1, SortComparator(16)),
                        Collections.max(samePrimaryTrackGroupOverrides2, SortComparator(16)),
                        SortComparator(16)
                    )
                    .result()
            }
            10 -> {
                val rendererDisabledFlags1 = o1 as Int
                val rendererDisabledFlags2 = o2 as Int
                // -1 sorts before every other value and equals only itself; all other values sort
                // ascending by difference, so (-1, 5) gives -1 and (3, 5) gives -2.
                return when (rendererDisabledFlags1) {
                    -1 -> when (rendererDisabledFlags2) {
                        -1 -> 0
                        else -> -1
                    }
                    else -> when (rendererDisabledFlags2) {
                        -1 -> 1
                        else -> rendererDisabledFlags1 - rendererDisabledFlags2
                    }
                }
            }
            11 -> {
                val list1 = o1 as List<b_2>
                val list2 = o2 as List<b_2>
                // Compares the g field of each list's first element by natural ordering; an empty
                // list throws.
                return list1[0].g.compareTo(list2[0].g)
            }
            9 -> {
                val objA = o1 as Format
                val objB = o2 as Format
                // Reversed subtraction puts the higher bitrate first: 800 and 500 give -300, so
                // 800 comes first.
                return objB.bitrate - objA.bitrate
            }
            8 -> {
                val item1 = o1 as OrderedItem
                val item2 = o2 as OrderedItem
                // Orders by ascending order value.
                return item1.order.compareTo(item2.order)
            }
            7 -> {
                val v1 = o1 as Version
                val v2 = o2 as Version
                // Kind 7 uses Version's natural precedence, while kind 6 leaves build metadata
                // out, so versions differing only in build metadata compare equal under kind 6.
                return v1.compareTo(v2)
            }
            6 -> {
                val v1 = o1 as Version
                val v2 = o2 as Version
                return v1.compareToIgnoreBuildMetadata(v2)
            }
            5 -> {
                val webvttCueInfo1 = o1 as WebvttCueInfo
                val webvttCueInfo2 = o2 as WebvttCueInfo
                // Cues sort by ascending start time, and equal start times compare equal.
                return ComparisonChain.start().compare(
                    webvttCueInfo1.startTimeUs,
                    webvttCueInfo2.startTimeUs
                )
                    .result()
            }
            4 -> {
                val entry1 = o1 as SlotWrapper

                val key1 = entry1.slot.position
                val entry2 = o2 as SlotWrapper

                val key2 = entry2.slot.position
                // Orders entries by ascending slot position.
                return ComparisonChain.start().compare(key1, key2)
                    .result()
            }
            3 -> {
                val r1 = o1 as ExtendedAlgebra<Any?, Any?>
                val r2 = o2 as ExtendedAlgebra<Any?, Any?>
                // Kind 3 puts Error results first, then Values, then Null last. Two Errors compare
                // by their error and two Values by their wrapped values; any other pairing
                // compares equal.
                if (r1 is ExtendedAlgebra.Null && r2 is ExtendedAlgebra.Null) return 0
                return when {
                    r1 is ExtendedAlgebra.Null -> 1
                    r2 is ExtendedAlgebra.Null -> -1
                    r1 is ExtendedAlgebra.Error && r2 is ExtendedAlgebra.Error -> ComparatorUtils.compareValues(
                        r1.error,
                        r2.error
                    )
                    r1 is ExtendedAlgebra.Error -> -1
                    r2 is ExtendedAlgebra.Error -> 1
                    r1 is ExtendedAlgebra.Value && r2 is ExtendedAlgebra.Value -> ComparatorUtils.compareValues(
                        r1.v as Comparable<Any?>,
                        r2.v as Comparable<Any?>
                    )
                    else -> 0
                }
            }
            2 -> {
                val r1 = o1 as ExtendedAlgebra<Any?, Any?>
                val r2 = o2 as ExtendedAlgebra<Any?, Any?>
                // Kind 2 swaps where Null and Error go: Null first, then Values, then Errors last.
                if (r1 is ExtendedAlgebra.Null && r2 is ExtendedAlgebra.Null) return 0
                return when {
                    r1 is ExtendedAlgebra.Null -> -1
                    r2 is ExtendedAlgebra.Null -> 1
                    r1 is ExtendedAlgebra.Error && r2 is ExtendedAlgebra.Error -> ComparatorUtils.compareValues(
                        r1.error,
                        r2.error
                    )
                    r1 is ExtendedAlgebra.Error -> 1
                    r2 is ExtendedAlgebra.Error -> -1
                    r1 is ExtendedAlgebra.Value && r2 is ExtendedAlgebra.Value -> ComparatorUtils.compareValues(
                        r1.v as Comparable<Any?>,
                        r2.v as Comparable<Any?>
                    )
                    else -> 0
                }
            }
            else -> {
                // Reached for any kind outside 0 to 28, and both arguments must then be
                // DelegateComparator.
                val delegate = o1 as DelegateComparator<*>
                val delegate1 = o2 as DelegateComparator<*>
                return DelegateComparator.compareDelegates(delegate, delegate1)
            }
        }
    }
}
