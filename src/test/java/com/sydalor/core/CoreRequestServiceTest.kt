/*
 * Checks CoreRequestService.serializeKeyValues: each kept entry becomes key*values; in insertion
 * order, list values joined by commas; empty lists and the non-String key are dropped.
 */
package com.sydalor.core

import org.junit.Assert.assertEquals
import org.junit.Test

class CoreRequestServiceTest {
    @Test
    fun keyValuesAreSerializedAsKeyStarValuesAndEmptyOrForeignEntriesDropped() {
        val kvs = linkedMapOf<Any?, Any?>("a" to listOf("x", "y"), "b" to "z", "empty" to emptyList<String>(), 3 to "n", "num" to 4)
        // The Int key 3 and the Int value 4 are both absent from the expected string.
        assertEquals("a*x,y;b*z;", CoreRequestService.serializeKeyValues(kvs))
        assertEquals("", CoreRequestService.serializeKeyValues(emptyMap<String, Any>()))
    }
}
