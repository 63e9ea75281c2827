/*
 * Holds stateless helpers: small arithmetic formulas, string builders, modular squaring that
 * avoids overflow, and thin forwards to Compose measuring, Android colors, Kotlin reflection,
 * Arrow's raise and future listeners. modularMultiply relies on modularReduce to multiply a value
 * by 2^32 modulo n without losing high bits. Helpers that take a caller's StringBuilder append to
 * it, so repeated calls with the same builder accumulate text.
 */
package net.sydalor.android.util

import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.media3.common.SimpleBasePlayer
import androidx.recyclerview.widget.RecyclerView
import arrow.core.NonEmptyList
import arrow.core.raise.Raise
import com.google.android.gms.internal.atv_ads_framework.zzcp
import com.google.common.primitives.UnsignedLongs
import com.google.common.util.concurrent.ListenableFuture
import formatting.CsvFormatter
import formatting.JsonFormatter
import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.math.min
import kotlin.reflect.KProperty1
import app.selvito.internal.LogLevel
import net.sydalor.android.playback.FunctionWrapper
import net.sydalor.android.playback.PrefetchCallback

object MathUtils {

    fun linearScaleFloat(f: Float, g: Float, h: Float, offset: Float): Float {
        // Example: (5 - 2) * 1.5 + 1 gives 5.5.
        return (f - g) * h + offset
    }

    fun linearScaleInt(i: Int, j: Int, k: Int, m: Int): Int {
        // Integer division truncates toward zero before the offset is added, so (7 - 2) / 2 + 1
        // gives 3; a k of 0 throws ArithmeticException.
        return (i - j) / k + m
    }

    fun concatObject(obj: Any?, s: String): String {
        // The string comes first and the object's text after it; a null object appends "null".
        return StringBuilder(s).append(obj).toString().toString()
    }

    fun formatToSink(level: LogLevel, ch: Char, first: String, second: String) {
        // A fresh StringBuilder is passed on each call, so nothing carries over between calls and
        // no text is returned.
        CsvFormatter.format(level, StringBuilder(), ch, first, second)
    }

    // Computes m * m mod n; unless r is 1, the square is built from 32-bit halves so it cannot overflow.
    fun modularMultiply(
        r: Int,
        m: Long,
        n: Long,
    ): Long {
        if (r != 1) {
            // m splits into a high half a and a low half b, so m² = a²·2^64 + 2ab·2^32 + b². The
            // a² term is shifted by 32 bits here and again, together with 2ab, when aaabSum is
            // built, which supplies both factors of 2^32.
            val a = m ushr 32
            val b = m and 0xFFFFFFFF

            val modReduceAA = modularReduce(a * a, n)
            val productAB = a * b * 2
            val modReduceAB: Long = when {
                // A negative product has its top bit set, so it is reduced as an unsigned value; a
                // nonnegative one is added as is and reduced by the following modularReduce.
                productAB < 0 -> UnsignedLongs.remainder(productAB, n)
                else -> productAB
            }
            val aaabSum = modularReduce(modReduceAA + modReduceAB, n)
            val productBB = b * b
            val modReduceBB = UnsignedLongs.remainder(productBB, n)
            val aaabbbSum = aaabSum + modReduceBB
            return when {
                // Both addends are already below n, so comparing against n - modReduceBB detects a
                // total of n or more without the comparison overflowing, and one subtraction
                // brings the total back below n.
                aaabSum >= n - modReduceBB -> aaabbbSum - n
                else -> aaabbbSum
            }
        }
        // Example with r = 1: m = 5 and n = 7 give 25 % 7 = 4. The split path gives the same 4,
        // because a = 0 leaves only b² = 25.
        return (m * m) % n
    }

    // Shifts the value left by 32 bits in steps, reducing modulo mod after each step.
    fun modularReduce(
        modIn: Long,
        mod: Long,
    ): Long {
        var numbits = 32
        var cur = modIn
        do {
            // Shifting by no more than the count of leading zeros drops no bits. With modIn 5 and
            // mod 7, one step shifts by 32 and gives (5·2^32) mod 7 = 6. The loop makes progress
            // only when mod is below 2^63, so that each reduced value keeps a zero top bit.
            val cZ = min(numbits, java.lang.Long.numberOfLeadingZeros(cur))
            numbits -= cZ
            cur = UnsignedLongs.remainder(cur shl cZ, mod)
        } while (numbits > 0)
        return cur
    }


    fun sineScale(d: Double, w: Double, h: Double): Double {
        return kotlin.math.sin(d) * w + h
    }

    fun linearMapDouble(f: Double, g: Double, h: Double, offset: Double): Double {
        return (f - g) * h + offset
    }

    fun residualScale(prog: Float, base: Float, target: Float, factor: Float): Float {
        return (target - prog * base) * factor
    }

    fun hashSum(seed: Int, modifier: Int, increment: Int): Int {
        val result = zzcp.zzz(seed)
        return result + modifier + increment
    }

    fun proportionalOffset(numerator: Int, displayHeight: Int, displaySize: Int, offset: Int): Int {
        // Multiplying before dividing keeps precision, so 3 * 1080 / 4 + 10 gives 820. Large
        // inputs can push the product past the Int range, and a displaySize of 0 throws.
        val arg = numerator * displayHeight
        val quotient = arg / displaySize
        return quotient + offset
    }

    fun measureIntoList(
        measurable: Measurable,
        s: Long,
        destList: ArrayList<Placeable>,
        nines: Int,
        step: Int
    ): Int {
        // s is taken as the packed value of Constraints, and the returned count is nines + step
        // whatever was measured.
        val result = measurable.measure(Constraints(s))
        destList.add(result)
        return nines + step
    }

    fun <T> elementFromEnd(n: Int, t: ArrayList<T>): T {
        // An n of 1 returns the last element; an n of 0, or one larger than the size, throws
        // IndexOutOfBoundsException.
        val index = t.size.minus(n)
        val element = t.get(index)
        return element
    }

    fun appendStringAndChar(r: Char, q: String, sb: StringBuilder): String {
        sb.append(q)
        sb.append(r)
        return sb.toString()
    }

    fun concatIntString(visibleItemsCount: Int, s: String): String {
        return visibleItemsCount.toString() + s
    }

    fun appendUri(settings: Uri, s: String): String {
        return StringBuilder(s).append(settings).toString()
    }

    fun appendViewPosition(view: RecyclerView, sb: StringBuilder): String {
        val xPos = view.x
        val yPos = sb.append(xPos).toString()
        return yPos
    }

    fun appendClass(s: Class<*>, q: String): String {
        return StringBuilder(q).append(s).toString()
    }

    fun appendClassName(a: Class<*>, sb: StringBuilder, s: String): String {
        val className = a.name
        sb.append(className)
        sb.append(s)
        val issueType = sb.toString()

        return issueType
    }

    fun appendValue(value: Any?, s: String): String {
        return StringBuilder(s).append(value).toString()
    }

    fun appendChar(s: String, q: Char): String {
        return StringBuilder(s).append(q).toString()
    }

    fun appendIntThenString(
        sb: StringBuilder,
        s: String,
        mapHeight: Int
    ): String {
        sb.append(mapHeight)
        sb.append(s)
        return sb.toString()
    }

    fun appendList(sb: StringBuilder, list: List<*>, s: String): String {
        sb.append(list)
        sb.append(s)
        return sb.toString()
    }

    fun buildSequence(value: Int, prefix: String, suffix: String): StringBuilder {
        val sb = StringBuilder(prefix)
            .append(value)
            .append(suffix)

        return sb
    }

    // raise never returns; the exception type lets callers write `throw`.
    fun <E> raiseEmptyError(
        raise: Raise<NonEmptyList<E>>,
        emptyError: NonEmptyList<E>,
    ): RuntimeException {
        raise.raise(emptyError)
    }

    fun property1Of(clazz: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> {
        return Reflection.property1(
            PropertyReference1Impl(clazz, name, signature, flags)
        )
    }

    fun putColorByName(r: Int, g: Int, b: Int, colorMap: HashMap<String, Int>, colorName: String) {
        // Color.rgb makes the color fully opaque, and put replaces any color already stored under
        // the same name.
        val argb = Color.rgb(r, g, b)
        colorMap.put(colorName, argb)
    }

    fun restoreCanvasCount(startMarker: Int, canvas: Canvas, savedCount: Int, endMarker: Int) {
        InlineMarker.finallyStart(startMarker)
        canvas.restoreToCount(savedCount)
        InlineMarker.finallyEnd(endMarker)
    }

    fun addPrefetchListener(listener: SimpleBasePlayer, adapter: ListenableFuture<*>, f: FunctionWrapper){
        // Following ListenableFuture.addListener, f is passed as the listener and the
        // PrefetchCallback wrapping the player as the executor that runs it.
        adapter.addListener(f, PrefetchCallback(listener, 0))
    }

    fun formatToOtherSink(level: LogLevel, ch: Char, first: String, second: String) {
        JsonFormatter.format(level, StringBuilder(), ch, first, second)
    }

}
