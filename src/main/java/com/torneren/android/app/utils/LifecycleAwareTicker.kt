package com.torneren.android.app.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * An implementation of [CountdownHelper] that allows the lifecycle component to pause a Ticker's execution
 */
open class LifecycleAwareTicker(delayMs: Long, repetitions: Int? = null, onTickAction: (tickCount: Int?) -> Unit) :
    CountdownHelper(repetitions, delayMs, onTickAction),
    DefaultLifecycleObserver {
    
    /**
     * Ticking starts each time the owner becomes visible and stops again in onStop, so it pauses
     * while the owner is in the background.
     */
    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        
        start()
    }
    
    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        stop()
    }
}
