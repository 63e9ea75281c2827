/*
 * Wraps each overridden platform accessibility-delegate callback by running the default behaviour
 * first and then writing a debug line prefixed with the constructor tag. Because super runs before
 * logging, accessibility handling is unchanged. The two Boolean callbacks return exactly what the
 * default returned and log it as handled. Attach it to a view with setAccessibilityDelegate to
 * trace its events.
 */
package com.torneren.android.app.utils

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import timber.log.Timber

/**
 * An implementation of [View.AccessibilityDelegate] that logs all the method calls
 * for debugging purposes
 */
class LoggingAccessibilityDelegate(private val tag: String = ""): View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(host, event)
        Timber.tag(LOG_TAG).d("$tag onInitializeAccessibilityEvent: $event")
    }
    
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        Timber.tag(LOG_TAG).d("$tag onInitializeAccessibilityNodeInfo: $info")
    }
    
    override fun onRequestSendAccessibilityEvent(
        host: ViewGroup,
        child: View,
        event: AccessibilityEvent
    ): Boolean {
        // The default result is captured first, so the log can report it and the caller still
        // receives it unchanged.
        val returnValue = super.onRequestSendAccessibilityEvent(host, child, event)
        Timber.tag(LOG_TAG).d("$tag onRequestSendAccessibilityEvent: $event, handled: $returnValue")
        return returnValue
    }
    
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        val returnValue = super.performAccessibilityAction(host, action, args)
        Timber.tag(LOG_TAG).d("$tag performAccessibilityAction: action: $action, handled: $returnValue")
        return returnValue
    }
    
    /**
     * Logging follows the super call, so if dispatch throws, no line is written for that event.
     */
    override fun sendAccessibilityEvent(host: View, eventType: Int) {
        super.sendAccessibilityEvent(host, eventType)
        Timber.tag(LOG_TAG).d("$tag sendAccessibilityEvent: eventType: $eventType")
    }
    
    override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
        super.sendAccessibilityEventUnchecked(host, event)
        Timber.tag(LOG_TAG).d("$tag sendAccessibilityEventUnchecked: $event")
    }
}
