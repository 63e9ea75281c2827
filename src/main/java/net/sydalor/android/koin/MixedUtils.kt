/*
 * Gathers small helpers: string and StringBuilder assembly, Int sums whose first term goes through
 * zzwu.zzz, list-valued map insertion, Koin single-factory registration, debug logging, closing
 * Compose groups and a reflective placement call. The object holds no fields, so each call is
 * independent. The helpers that take a StringBuilder change the caller's builder in place. The
 * file-level suppressions and the KoinInternalApi opt-in let the code reach members that are not
 * public API, such as apparentToRealOffset, keyOrValueNotFoundError and Module.indexPrimaryType.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package net.sydalor.android.koin

import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.Fragment
import androidx.savedstate.keyOrValueNotFoundError
import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.cast.zzwu
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

object MixedUtils {

@JvmStatic
fun concatStrings(a: String, b: String, c: String, d: String): String = StringBuilder(a).append(b).append(c).append(d).toString()


/**
 * Multiplication binds first, so the result is zzwu.zzz(integerToShort) * scale, then plus offset;
 * if zzwu.zzz returned 4, scale 3 and offset 2 would give 14. Int overflow wraps silently.
 */
fun scaleAndOffset(integerToShort: Int, scale: Int, offset: Int): Int = zzwu.zzz(integerToShort) * scale + offset


/**
 * Any id other than 1, 2 or 3 yields the four-letter string "null", not a null reference, so a
 * null check on the result never matches.
 */
fun colorName(id: Int): String = when (id) {
    1 -> "RED"
    2 -> "GREEN"
    3 -> "BLUE"
    else -> "null"
}


/**
 * Only the first argument passes through zzwu.zzz; the others are added unchanged, with Int
 * overflow wrapping.
 */
fun addThree(toShortOne: Int, toShortTwo: Int, shortZero: Int): Int = zzwu.zzz(toShortOne) + toShortTwo + shortZero


fun addFour(
    toShortOne: Int,
    toShortTwo: Int,
    toShortThree: Int,
    shortZero: Int,
): Int = zzwu.zzz(toShortOne) + toShortTwo + toShortThree + shortZero


fun placeWithOffset(
    scope: Placeable.PlacementScope,
    placeable: Placeable,
    otherPlaceable: Placeable,
    offset: Long,
): Long {
    // getDeclaredMethod searches only PlacementScope's own methods and throws
    // NoSuchMethodException if the name or parameter type doesn't match; isAccessible = true is
    // required to invoke a non-public method on scope.
    Placeable.PlacementScope::class.java.getDeclaredMethod("handleMotionFrameOfReferencePlacement", Placeable::class.java)
        .apply { isAccessible = true }.invoke(scope, placeable)
    // IntOffset packs x and y into one Long, so offset is unpacked, shifted by
    // otherPlaceable.apparentToRealOffset in each axis, then packed again.
    return (IntOffset(offset) + otherPlaceable.apparentToRealOffset).packedValue
}


inline fun buildTaggedField(
    i: Int,
    builder: FieldDescriptor.Builder
): FieldDescriptor = builder.withProperty(AtProtobuf.builder().tag(i).build()).build()


fun getCheckedListItem(
    e: zzbk,
    i: Int,
    list2: List<*>,
    index: Int
): Any? {
    // zzh.zzc runs first; list2[index] is read only if it returns normally, and that read throws
    // IndexOutOfBoundsException for an index outside 0 until size.
    zzh.zzc(e.name, i, list2)

    return list2[index]
}


/**
 * The caller's sb is changed as well: if it held "ab", passing 'c' returns "abc" and sb now holds
 * "abc".
 */
fun appendCharAndGet(char: Char, expression_len: String, sb: StringBuilder): String {
    sb.append(char)
    return sb.toString()
}


/**
 * Order is start, mask, end, e.g. ("a", ')', "b") gives "ab)".
 */
fun concatWithChar(start: String, end: Char, mask: String): String = StringBuilder(start)
    .append(mask)
    .append(end)
    .toString()


/**
 * A null fragment appends the text "null"; otherwise its toString() is appended.
 */
fun concatWithFragment(
    text: String,
    fragment: Fragment?,
    suffix: String,
): String = StringBuilder(text)
    .append(fragment)
    .append(suffix)
    .toString()


@JvmStatic
fun concatTail(
    method: String,
    returnType: String,
    b: String,
    a: String,
): String = StringBuilder(b)
    .append(a)
    .toString()


/**
 * Returns the builder's whole contents, not just the appended part, and leaves the builder
 * extended.
 */
fun appendObjectAndSuffix(builder: StringBuilder, value: Any?, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}


fun appendThreeStrings(builder: StringBuilder, first: String, second: String, third: String): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}


/**
 * Capacity is only the starting size; the builder still grows. A negative capacity throws
 * NegativeArraySizeException.
 */
fun newBuilderWithCapacity(capacity: Int, text: String): StringBuilder = StringBuilder(capacity).append(text)


fun newBuilderWithLastChars(
    b: CharSequence,
    bName: String,
    a: CharSequence,
    aName: String,
    c: CharSequence,
): StringBuilder = StringBuilder().append(c)


fun newBuilderAppendAfterFunction1(
    a: CharSequence,
    aName: String,
    function: Function1<*, *>,
    functionName: String,
    b: CharSequence,
): StringBuilder = StringBuilder().append(b)


fun newBuilderAppendAfterFunction2(
    a: CharSequence,
    aName: String,
    function: Function2<*, *, *>,
    functionName: String,
    b: CharSequence,
): StringBuilder = StringBuilder().append(b)


/**
 * Returns the builder rather than a String, so callers can keep appending.
 */
fun concatTwoStrings(
    first: String,
    second: String,
): StringBuilder = StringBuilder().append(first).append(second)


/**
 * put replaces any earlier value under key; the returned list is the object stored in the map, so
 * adding to it updates that entry.
 */
fun putNewList(key: Any?, map: MutableMap<Any?, Any?>): ArrayList<Any?> {
    val list1 = ArrayList<Any?>()

    map.put(key, list1)

    return list1
}


/**
 * A new key goes to the end of the LinkedHashMap's iteration order; replacing an existing key
 * keeps its original position.
 */
fun putNewListLinked(
    map: LinkedHashMap<Any?, Any?>,
    key: Any?,
): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)

    return list
}


// keyOrValueNotFoundError always throws, so nothing is ever returned.
fun throwKeyNotFound(key: String): KotlinNothingValueException {
    keyOrValueNotFoundError(key)
}


/**
 * SingleInstanceFactory creates the instance once and caches it; indexPrimaryType records the
 * factory in the module under the definition's primary type and qualifier, and the same factory is
 * returned.
 */
fun <T> registerSingleFactory(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
    val singleInstanceFactory = SingleInstanceFactory(definition)

    module.indexPrimaryType(singleInstanceFactory)

    return singleInstanceFactory
}


/**
 * The callback gets the Int sum, e.g. 3 and 2 pass 5.
 */
fun invokeWithSum(toShortOne: Int, second: Int, callback: Function1<Int, Unit>) {
    callback.invoke(second + toShortOne)
}


/**
 * Being inline, the body is copied into each caller; prefix "count=" and value 7 log "count=7".
 */
inline fun logDebugValue(value: Int, prefix: String, tag: String) {
    Log.d(tag, StringBuilder(prefix).append(value).toString())
}


/**
 * The caller must have opened a replace group and then a node. content runs inside them, and they
 * are closed in reverse order of opening to keep the composer's start/end calls balanced.
 */
fun invokeAndEndGroups(composer: Composer, changed: Int, content: Function2<Composer, Int, Unit>) {
    content.invoke(composer, changed)
    composer.endNode()
    composer.endReplaceGroup()
}


fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String) {
    // getName gives the binary name, e.g. a nested class as "a.B$C".
    builder.append(type.getName())
    builder.append(suffix)
}


fun appendLongBetween(
    builder: StringBuilder,
    prefix: String,
    value: Long,
    suffix: String,
) {
    // Example: "(", 42L, ")" appends "(42)".
    builder.append(prefix)
    builder.append(value)
    builder.append(suffix)
}


/**
 * Same pattern as addThree: only the first term passes through zzwu.zzz.
 */
fun sumWithOffset(toShortZero: Int, short: Int, toShortOne: Int): Int = zzwu.zzz(toShortZero) + short + toShortOne
}
