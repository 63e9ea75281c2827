/*
 * Session storage for the lifetime scope, backed by a preferences file named after that scope. Its
 * timer adds one to the stored runtime count on every tick.
 */
package com.velsarix.android.session

import android.content.Context
import com.velsarix.android.IntervalTimer
import com.velsarix.android.PNSettingsManager
import com.velsarix.android.PNSharedPreferences
import com.velsarix.android.enums.PNSessionScope

internal class LifetimeSessionStore(context: Context, appSettings: PNSettingsManager) : SessionStorage {
    private val sessionType = LifetimeSessionType
    override val preferences: PNSharedPreferences
    override val timer: IntervalTimer
    override val triggers: MutableSet<String> = hashSetOf()
    override val conditionKeys: MutableSet<String> = hashSetOf()
    val settings = appSettings

    init {
        // Relies on sessionType being declared above this block, because getScope() reads it here
        // during construction.
        preferences = PNSharedPreferences(context, "PNSession${getScope().name}")

        timer = IntervalTimer({
            val count = preferences.getLong("runtime") + 1
            preferences.put("runtime", count)
        })
    }

    override fun getScope(): PNSessionScope {
        return sessionType.scope
    }

}
