package com.welredor.android.engine

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the latest script and the engine's requests for a newer one.
 */
@Singleton
internal class ScriptProviderImpl @Inject constructor() : ScriptProvider {
    private val scripts = BehaviorSubject.create<String>()
    private val requests = PublishSubject.create<Unit>()

    override fun getScript(): Observable<String> = scripts.distinctUntilChanged()

    fun setScript(script: String) = scripts.onNext(script)

    fun getEngine(): ScriptProviderImpl = this

    /** Emits each time the engine asks for the script again. */
    fun scriptRequests(): Observable<Unit> = requests

    fun requestScript() = requests.onNext(Unit)
}
