package com.torneren.android.app.customview.sizechangedlistener

/** A layout that reports its own size changes to one callback (set null to stop). */
interface SizeChangeListenerLayout {
    fun setSizeChangeCallback(callback: (() -> Unit)?)
}
