package com.velsarix.android.session

import java.util.Date

/**
 * The app message records of a session store, called with the store as first argument.
 */
internal object AppMessageStore {
    fun saveTriggers(store: SessionStorage, triggers: HashMap<String, String>) = store.saveTriggers(triggers)

    fun recordLastSeen(store: SessionStorage, id: Int) = store.recordLastSeen(id)

    fun getLastSeen(store: SessionStorage, id: Int?): Date? = store.getLastSeen(id)

    fun getViewCounts(store: SessionStorage): HashMap<Int, Int> = store.loadViewCounts()

    fun loadViewHistory(store: SessionStorage): Map<Int, List<Long>> = store.loadViewHistory()

    fun appendViewTimestamp(store: SessionStorage, id: Int) = store.appendViewTimestamp(id)
}
