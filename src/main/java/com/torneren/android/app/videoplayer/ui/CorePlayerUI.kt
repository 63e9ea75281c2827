/*
 * Declares the player UI contract plus control of the fullscreen buttons.
 */
package com.torneren.android.app.videoplayer.ui

interface CorePlayerUI : PlayerUI {
    fun showFullScreenButton(show: Boolean, stateEnterFullscreen: Boolean)
}
