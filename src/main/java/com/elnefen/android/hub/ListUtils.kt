/*
 * Turns nullable lists and arrays holding nulls into non-null ones, with a null receiver giving an
 * empty result.
 */
package com.elnefen.android.hub

fun <T : Any> Iterable<T?>?.makeSafe(): List<T> =
    this?.filterNotNull() ?: listOf()

inline fun <reified T : Any> Array<T?>?.makeSafe(): Array<T> =
    this?.filterNotNull()?.toTypedArray() ?: arrayOf()

/** [makeSafe] in plain-call form. */
@JvmName("makeSafeOf")
fun <T : Any> makeSafe(list: Iterable<T?>?): List<T> = list.makeSafe()
