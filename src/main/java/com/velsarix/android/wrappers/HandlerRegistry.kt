package com.velsarix.android.wrappers

internal class HandlerRegistry {
    val listeners = HashMap<String, ArrayList<HandlerWrapper>>()

    /** Runs the listener; returns true if it should be removed, false if it should be kept */
    fun <T : Any> invokeListener(data: T?, listener: HandlerWrapper): Boolean {
        listener.runnable.invoke(data)
        return !listener.recurring
    }

    /**
     * The flag, possibly null, is passed unchanged to every handler registered under this key.
     */
    fun removeResponseListeners(areAppEventAppearanceEventsTracked: Boolean?) {
        listeners["pn_iev_permissions_response"]?.let { list ->
            list.removeAll { invokeListener(areAppEventAppearanceEventsTracked, it) }
            if (list.isEmpty()) {
                listeners.remove("pn_iev_permissions_response")
            } else {
                listeners["pn_iev_permissions_response"] = list
            }
        }
    }
}
