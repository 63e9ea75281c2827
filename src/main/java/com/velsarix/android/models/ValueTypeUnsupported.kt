/*
 * Runtime exception that keeps the unsupported value and puts it in its message, so a null value
 * shows as "null".
 */
package com.velsarix.android.models

internal data class ValueTypeUnsupported(val value: Any?): RuntimeException("Value type unsupported: $value")
