package com.torneren.android.app.support.events

import android.app.Application
import com.torneren.android.app.application.HTVActivity
import kotlinx.coroutines.flow.SharedFlow

/**
 * Provides information about the Application's state.
 */
interface IForeground {

    /**
     * Used for listening to foreground state.
     */
    val events: SharedFlow<ForegroundEvent>

    /**
     * Indicates if the app is currently in a foreground state.
     */
    fun isForeground(): Boolean

    /**
     * Get the currently active Activity, or null
     */
    val activeActivity: HTVActivity?

    /**
     * Initializes foreground detection with the given Application.
     */
    fun init(application: Application)

    /**
     * Called when returning from a prompt to the user for permissions.
     */
    fun onReturnedFromPermissions()

    /**
     * Called when leaving for a prompt to the user for permissions.
     */
    fun onLeftForPermissions()

}
