package com.elnefen.magnumapi.network.model.config

import com.elnefen.android.hub.makeSafe

/**
 * Utilities for parsing mrec size strings
 * to a list of pairs of sizes
 */
fun String.convertToMrecSize(): Pair<Int, Int>? {
    // Non-numeric parts are skipped: "300x250" gives (300, 250); "300x" gives null; "ax300x250"
    // still gives (300, 250).
    val pair = mutableListOf<Int>()

    this.split("x").forEach {
        it.toIntOrNull()?.let { size -> pair.add(size) }
    }

    return if (pair.size == 2) pair[0] to pair[1] else null
}

fun List<String>?.convertToMrecSizes(): List<Pair<Int, Int>> {
    val size = mutableListOf<Pair<Int, Int>>()
    // Entries that don't parse are dropped; the rest keep their order.
    makeSafe(this).forEach {
        it.convertToMrecSize()?.let { pair -> size.add(pair) }
    }
    return size
}
