package com.velsarix.android.session

import com.velsarix.android.IntervalTimer
import com.velsarix.android.PNSharedPreferences
import com.velsarix.android.enums.PNSessionScope
import java.util.Date

/**
 * A session store: its preferences file, the timer that counts time in the scope, and the
 * triggers already handled in it.
 */
internal interface SessionStorage {
    val preferences: PNSharedPreferences
    val timer: IntervalTimer
    val triggers: MutableSet<String>

    /** Trigger keys the loaded app messages of this scope wait for. */
    val conditionKeys: MutableSet<String>

    fun getScope(): PNSessionScope

    fun lastSessionStart(): Date? =
        preferences.getLong(PreferenceKeys.LAST_SESSION_START, -1L).takeIf { it != -1L }?.let { Date(it) }

    fun updateLastSessionStart() {
        preferences.putWithCommit(PreferenceKeys.LAST_SESSION_START, Date().time)
    }
}

internal object LifetimeSessionType {
    val scope = PNSessionScope.LIFETIME_IN_APP
}

internal object TransientSessionType {
    val scope = PNSessionScope.SESSION_TIME_IN_APP
}

internal object PreferenceKeys {
    const val VIEW_HISTORY = "am_view_history"
    const val LAST_BACKGROUND_TIME = "last_background_time"
    const val LAST_SESSION_START = "last_session_start"
}
