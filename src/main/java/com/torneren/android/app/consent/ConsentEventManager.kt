/*
 * Runs Zennonex event collection and consent updates as coroutines on the main thread, under a
 * supervisor job that this class owns. Each start method cancels its own earlier job before it
 * launches a new one, so at most one collector and one updater run at a time. The collector and
 * updater receive this manager and the launched scope. cleanup() ends everything, and no work can
 * be launched after it.
 */
package com.torneren.android.app.consent

import net.sydalor.android.consent.ConsentUpdater
import androidx.fragment.app.FragmentActivity
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import net.sydalor.android.consent.ZennonexEventCollector

/**
 * Coordinates interactions with Zennonex
 */
class ConsentEventManager(
        internal val zennonexManager: ZennonexManager,
        internal val consentUtils: ConsentUtils,
): CoroutineScope {

    /**
     * With a supervisor job, a failure in the events job does not cancel the consent update job,
     * and the reverse also holds.
     */
    private val supervisorJob: CompletableJob = SupervisorJob()
    private val scopeContext = supervisorJob + Dispatchers.Main
    internal var zennonexEventsJob: Job? = null
    internal var consentUpdateJob: Job? = null

    /**
     * Cancels the running jobs and the scope's supervisor job.
     */
    fun cleanup() {
        zennonexEventsJob?.cancel()
        consentUpdateJob?.cancel()
        // After this cancel, any later launch on this scope starts an already cancelled coroutine,
        // so the manager cannot be reused.
        supervisorJob.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * Start listening to Zennonex events
     */
    fun startListeningToZennonexEvents(activity: FragmentActivity) {
        // Calling this again, for example with a new activity, replaces the earlier collector
        // instead of running a second one next to it.
        zennonexEventsJob?.cancel()
        zennonexEventsJob = launch {
            ZennonexEventCollector(this@ConsentEventManager, activity).collect(this)
        }
    }

    fun updateConsent() {
        println("${LOG_TAG} D: Update consent strings")

        // Repeated calls restart the update, so only the latest update runs.
        consentUpdateJob?.cancel()

        consentUpdateJob = launch {
            ConsentUpdater(this@ConsentEventManager).update(this)
        }
    }
}
