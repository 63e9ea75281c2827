/*
 * Session storage for the transient scope, with its own scope-named preferences file. Its timer
 * copies the shared tick count into the stored runtime, and reset() wipes the file and the handled
 * triggers.
 */
package com.velsarix.android.session

import android.content.Context
import com.velsarix.android.IntervalTimer
import com.velsarix.android.PNSettingsManager
import com.velsarix.android.PNSharedPreferences
import com.velsarix.android.PeriodicTimerTask
import com.velsarix.android.enums.PNSessionScope

internal class TransientSessionStore(context: Context, appSettings: PNSettingsManager) : SessionStorage {
    private val sessionType = TransientSessionType
    override val preferences: PNSharedPreferences
    override var timer: IntervalTimer
    /**
     * These are insertion-ordered sets, so iteration follows the order in which ids were added.
     */
    override val triggers: MutableSet<String> = LinkedHashSet()
    override val conditionKeys: MutableSet<String> = LinkedHashSet()
    val timeoutInterval = 10.0

    init {
        preferences = PNSharedPreferences(context, "PNSession${getScope().name}")

        timer = IntervalTimer({
            this.sessionTimerDidAdvance()
        })
    }

    override fun getScope(): PNSessionScope {
        return sessionType.scope
    }

    /**
     * Forgets the current session: its stored values and the triggers handled in it.
     */
    fun reset() {
        // apply() empties the in-memory values at once and writes to disk in the background.
        preferences.prefs.edit().clear().apply()
        triggers.clear()
    }

    private fun sessionTimerDidAdvance() {
        // Stores the absolute shared count rather than adding one to the stored value.
        preferences.put("runtime", PeriodicTimerTask.tickCount)
    }
}
