/*
 * Declares how a PlayerAdapter is obtained from a FragmentManager and a root container id.
 */
package com.torneren.android.app.videoplayer

import androidx.fragment.app.FragmentManager

interface VideoPlayerFragmentProvider {
    fun retrieveOrCreatePlayerFragment(fragmentManager: FragmentManager, rootContainerId: Int): PlayerAdapter
}
