package com.welredor.android.state

import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Single

/**
 * Sends the change in the user's query states since the last sync to the server and gives back
 * the server's merged external state (JSON of query id to state).
 */
internal interface StateSynchroniser {
    fun synchronise(userId: String, states: QueryStates, delta: String): Single<String>
}

/**
 * Reads the state a user had under the SDK's earlier storage, once.
 */
internal interface LegacyStateSynchroniser {
    fun migratedState(): String?
}
