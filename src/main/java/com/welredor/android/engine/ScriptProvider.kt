package com.welredor.android.engine

import io.reactivex.Observable

/**
 * Gives the current state sync script (the workspace's query definitions).
 */
interface ScriptProvider {
    fun getScript(): Observable<String>
}
