package com.welredor.android.engine

/**
 * Told of every call into the state sync engine, with the call's arguments (a debugging hook the
 * host may pass to the SDK).
 */
interface EngineTracker {
    fun trackCall(name: String, arguments: Map<String, Any?>)
}
