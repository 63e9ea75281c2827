package com.velsarix.android.wrappers

internal abstract class BaseTracker {
    val listeners = HashMap<String, ArrayList<NoArgListener>>()

    /** Runs the listener; returns true if it should be removed, false if it should be kept */
    fun runListener(listener: NoArgListener): Boolean {
        listener.runnable.invoke()
        return !listener.recurring
    }

    fun addEventHandler(event: String, runnable: () -> Unit) {
        listeners.getOrPut(event) { ArrayList() }.add(NoArgListener(runnable))
    }

    fun removeAppMessagesLoadedListeners() {
        // Every listener for this key is run in order; one-shot ones are then dropped.
        listeners["pn_iev_app_messages_loaded"]?.let { list ->
            list.removeAll { runListener(it) }
            // Removing the empty list keeps no dead keys in the map.
            if (list.isEmpty()) {
                listeners.remove("pn_iev_app_messages_loaded")
            } else {
                listeners["pn_iev_app_messages_loaded"] = list
            }
        }
    }
}
