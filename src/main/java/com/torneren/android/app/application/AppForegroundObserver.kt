/*
 * Tracks whether the app process is in the foreground and exposes the value as a read-only
 * StateFlow. Until init registers the process-lifecycle observer, the flow stays false.
 */
package com.torneren.android.app.application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object AppForegroundObserver {
    private val _appInForeground = MutableStateFlow(false)
    val appInForeground: StateFlow<Boolean> = _appInForeground.asStateFlow()

    fun init() {
        // The observer sets the flag to true on process start and back to false on process stop.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object: DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                _appInForeground.value = true
            }

            override fun onStop(owner: LifecycleOwner) {
                _appInForeground.value = false
            }
        })
    }
}
