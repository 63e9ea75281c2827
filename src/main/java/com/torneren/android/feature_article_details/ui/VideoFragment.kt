package com.torneren.android.feature_article_details.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

// A Fragment used to retain our video player settings even through configuration changes
@Deprecated("Refactor to remove this class!")
internal class VideoFragment : Fragment() {
    // Track State
    var clickedVideoPosition = -1
    /**
     * Kept together with clickedVideoPosition; 0 means none chosen.
     */
    var clickedVideoCoid = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained fragment survives activity recreation, so these fields outlive rotation.
        retainInstance = true
    }
}
