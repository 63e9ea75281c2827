/*
 * Callback through which the player hands received user text to its owner.
 */
package com.torneren.android.app.videoplayer

interface ExoPlayerPlayerCallback {
    fun onUserTextReceived(userText: String)
}
