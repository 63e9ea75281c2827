/*
 * Persists app-message state in the session's preferences: stored trigger payloads, a last-seen
 * time per message id, view counts and a JSON history of view timestamps per id. Recording a view
 * writes the last-seen time and then appends to that history, each through its own
 * read-modify-write of one stored string.
 */
package com.velsarix.android.session

import com.velsarix.android.PushLogHolder
import com.velsarix.android.util.JsonConfig
import com.velsarix.android.util.TimeUtils
import java.util.Date
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

private const val triggersKey = "am_triggers"

internal fun SessionStorage.saveTriggers(triggers: HashMap<String, String>) {
    val prefs = preferences
    // Existing stored entries are kept. An incoming id overwrites its stored payload unless the id
    // is already in this storage's in-memory trigger set, in which case it is skipped.
    val persisted = prefs.getString(triggersKey)?.let { Json.decodeFromString<HashMap<String, String>>(it) } ?: hashMapOf()
    val newPayload = HashMap(persisted)


    triggers.forEach { (id, payload) ->
        if (this.triggers.contains(id)) {
            return@forEach
        }

        newPayload[id] = payload
    }

    prefs.put(triggersKey, Json.encodeToString(newPayload))
}

internal fun SessionStorage.recordLastSeen(id: Int) {
    val key = "am_last_seen_$id"
    val prefs = preferences
    prefs.putWithCommit(key, TimeUtils.nowMillis())

    // Also record the timestamp of this occurrence in the view history
    appendViewTimestamp(id)
}

internal fun SessionStorage.getLastSeen(id: Int?): Date? {
    // The id must not be null, because `!!` throws otherwise. A missing key yields null.
    val key = "am_last_seen_${id!!}"
    val prefs = preferences

    if (prefs.contains(key)) {
        return TimeUtils.toDate(prefs.getLong(key))
    }

    return null
}

internal fun SessionStorage.loadViewCounts(): HashMap<Int, Int> {
    val key = "am_view_count"
    val prefs = preferences

    var counts = hashMapOf<Int, Int>()

    prefs.getString(key)?.let {
        try {
            val parsed = Json.decodeFromString<HashMap<Int, Int>>(it)
            return parsed
        } catch (e: Throwable) {
            val logger = PushLogHolder.logger
            logger.error("[${javaClass.simpleName}] Unable to parse stored AppMessage viewed occurrences: $e")
        }
    }

    return counts
}

// View history mapping an app-message id to the timestamps (ms) of its occurrences:
// { "4": [1672935589413, 1672935593447] }
internal fun SessionStorage.loadViewHistory(): Map<Int, List<Long>> {
    val key = PreferenceKeys.VIEW_HISTORY
    val prefs = preferences
    prefs.getString(key)?.let {
        // A stored JSON null also gives an empty map. Malformed JSON is not caught here.
        return JsonConfig.json.decodeFromString<Map<Int, List<Long>>?>(it)
            ?: emptyMap()
    }

    return emptyMap()
}

internal fun SessionStorage.appendViewTimestamp(id: Int) {
    val key = PreferenceKeys.VIEW_HISTORY

    val params = loadViewHistory().toMutableMap()
    // For example, with {4: [100]} stored, a view of 4 at time 200 stores {4: [100, 200]}. An id
    // with no history starts a new list.
    val timestamps: MutableList<Long> = params[id]?.toMutableList() ?: mutableListOf()
    timestamps.add(Date().time)

    params[id] = timestamps

    val prefs = preferences
    prefs.putWithCommit(key, JsonConfig.json.encodeToString(params))
}
