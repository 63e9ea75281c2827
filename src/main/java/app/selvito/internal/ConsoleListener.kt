/*
 * Bundles a Trackable callback with two optional arguments that default to null.
 */
package app.selvito.internal

import app.surrogates.Trackable

internal data class ConsoleListener(
    val exceptionCallback: Trackable,
    val firstParam: Any? = null,
    val secondParam: Any? = null
)
