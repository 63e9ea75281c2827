/*
 * Finds the PlayerAdapter fragment held in a container, or creates an HTVCoreVideoPlayerFragment
 * and puts it there, so repeated calls reuse one player.
 */
package com.torneren.android.app.videoplayer.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.torneren.android.app.videoplayer.PlayerAdapter
import com.torneren.android.app.videoplayer.VideoPlayerFragmentProvider

class CoreVideoPlayerFragmentProvider : VideoPlayerFragmentProvider {
    override fun retrieveOrCreatePlayerFragment(
        fragmentManager: FragmentManager,
        @IdRes rootContainerId: Int
    ): PlayerAdapter {
        var fragment = fragmentManager.findFragmentById(rootContainerId) as? PlayerAdapter
        if (fragment == null) {
            fragment = HTVCoreVideoPlayerFragment()
            // commit() is asynchronous, so the new fragment is returned before it is attached; a
            // fragment of another type in the container is replaced.
            fragmentManager.beginTransaction().replace(rootContainerId, fragment).commit()
        }

        return fragment
    }
}
