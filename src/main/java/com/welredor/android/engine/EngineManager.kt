package com.welredor.android.engine

import io.reactivex.Completable

/**
 * Runs the state sync engine for as long as the SDK runs.
 */
interface EngineManager {
    fun start(): Completable
}
