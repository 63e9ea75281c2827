/*
 * Kotlin helpers for creating and reading ContentState. The factories delegate to ContentState's
 * builder and of(), and the reified value functions read an entry as the requested type. The
 * JvmName lets Java call these as static methods of ContentStateKt.
 */
@file:JvmName("ContentStateKt")

package com.velsarix.android.models

fun contentStateOf(builder: (ContentState.Builder) -> Unit): ContentState {
    val contentStateBuilder = ContentState.builder()
    // The lambda fills the builder before build() copies its entries, so puts made on it
    // afterwards have no effect.
    builder.invoke(contentStateBuilder)
    return contentStateBuilder.build()
}

fun Map<String, Any>.toContentState(): ContentState {
    // Goes through of(vararg), so values of unsupported types are filtered out just as with the
    // builder.
    val mapAsArray = this.toList().toTypedArray()
    return ContentState.of(*mapAsArray)
}

inline fun <reified T> ContentState.value(key: String): T? {
    get(key)?.let {
        with(T::class) {
            // String and Boolean entries are cast, numeric types are converted from any Number,
            // and any other requested type, including JsonElement, yields null.
            return when (this) {
                String::class -> it as? T
                Boolean::class -> it as? T
                Long::class -> when (it) {
                    is Number -> it.toLong() as T
                    else -> null
                }
                Int::class -> when (it) {
                    is Number -> it.toInt() as T
                    else -> null
                }
                Float::class -> when (it) {
                    is Number -> it.toFloat() as T
                    else -> null
                }
                Double::class -> when(it) {
                    is Number -> it.toDouble() as T
                    else -> null
                }
                else -> null
            }
        }
    }
    return null
}

inline fun <reified T : Any> ContentState.value(key: String, defaultValue: T): T {
    return (get(key)?.let {
        val value = with(T::class) {
            when (this) {
                String::class -> it as? T
                Boolean::class -> it as? T
                Long::class -> when (it) {
                    is Number -> it.toLong() as T
                    else -> null
                }
                Int::class -> when (it) {
                    is Number -> it.toInt() as T
                    else -> null
                }
                Float::class -> when (it) {
                    is Number -> it.toFloat() as T
                    else -> null
                }
                Double::class -> when(it) {
                    is Number -> it.toDouble() as T
                    else -> null
                }
                else -> null
            }
        }
        value
    } as? T) ?: defaultValue
}

fun contentStateOf(vararg pairs: Pair<String, Any>): ContentState = ContentState.of(*pairs)
