/*
 * Accessibility helpers for views and contexts. They move focus with an announcement and search a
 * view tree for the accessibility-focused view. They ask AccessibilityManager whether any service
 * or touch exploration is on, and attach a delegate that lets callers edit a view's node info; the
 * deprecated heading setter is built on that delegate.
 */
package com.torneren.android.app.utils.kotlinextensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.forEach

/**
 * The focused event is sent whether or not requestFocus then succeeds, because its result is
 * ignored.
 */
fun View.accessibilityFullFocus() {
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    requestFocus()
}

/**
 * returns the [View] in focus (View#isAccessibilityFocus())
 */
fun View.findAccessibilityFocus(): View? {
    // This is a depth-first search where this view wins over its children, and the first child
    // subtree in order that holds the focus is returned; it returns null when no view in the tree
    // has the focus.
    if (isAccessibilityFocused) {
        return this
    }

    if (this is ViewGroup) {
        forEach { childView ->
            val focusedView = childView.findAccessibilityFocus()
            if (focusedView != null) {
                return focusedView
            }
        }
    }

    return null
}

/**
 * Returns true if any accessibility service is enabled
 */
fun Context.isAccessibilityEnabled(): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return manager.isEnabled
}

/**
 * Returns true if enabled and touch explorer (TalkBack) is in use.
 */
fun Context.isScreenReaderEnabled(): Boolean {
    // The safe cast and the elvis default make a missing manager read as false, and both flags
    // must be on to return true.
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    return manager?.run {
        isEnabled && isTouchExplorationEnabled
    } ?: false
}

@Deprecated("This is not needed anymore. Now we have minSdk 28 and can use android:accessibilityHeading in the xml.", ReplaceWith("android:accessibilityHeading=true", imports = []))
fun View.setAccessibilityInfo(heading: Boolean) {
    setAccessibilityNodeInfo {
        it.isHeading = heading
    }
}

/**
 * This replaces the view's current delegate; block runs each time node info is initialized, after
 * super fills the defaults, so its edits override them.
 */
fun View.setAccessibilityNodeInfo(block: (AccessibilityNodeInfoCompat) -> Unit) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                block.invoke(info)
            }
        }
    )
}
