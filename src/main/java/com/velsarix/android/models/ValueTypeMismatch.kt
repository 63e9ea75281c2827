/*
 * Runtime exception that keeps the key whose value had a mismatched type and names it in its
 * message.
 */
package com.velsarix.android.models

internal data class ValueTypeMismatch(val key: String): RuntimeException("Value type mismatch for key $key")
