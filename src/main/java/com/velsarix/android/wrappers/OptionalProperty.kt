package com.velsarix.android.wrappers

/**
 * A property that may be absent from a payload (NoValue), which is not the same as present with
 * a null value.
 */
sealed class OptionalProperty<out T> {
    object NoValue : OptionalProperty<Nothing>()

    data class Present<T>(val value: T) : OptionalProperty<T>()
}

object OptionalPropertyDefaults {
    val empty: OptionalProperty<Nothing> = OptionalProperty.NoValue
}
