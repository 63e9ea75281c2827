/*
 * Exposes two screen lookups as one no-argument function object, with the constructor's mode
 * picking which: the current orientation, or a video fragment found by tag or newly added without
 * a container view.
 */
package net.sydalor.android.articledetail

import androidx.fragment.app.FragmentManager

import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_article_details.ui.VideoFragment

class ArticleDetailProvider(private val activity: ArticleDetailActivity, private val mode: Int) :
    Function0<Any?> {

    /**
     * Mode 0 returns the current screen orientation, with landscape (2) mapped to 0.
     * Any other mode returns the video fragment, adding a new one if none is attached yet.
     */
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val orientation: Int = activity.getResources().getConfiguration().orientation
                if (2 == orientation) 0 else orientation
            }

            else -> {
                val fragmentManager: FragmentManager = activity.getSupportFragmentManager()
                val existingVideoFragment =
                    fragmentManager.findFragmentByTag("videoFragment")
                val fragment: VideoFragment
                // Looking the fragment up by tag first keeps repeated calls from adding
                // duplicates; a fragment under that tag that is not a VideoFragment is ignored,
                // and a new one is added beside it.
                if (existingVideoFragment != null && existingVideoFragment is VideoFragment) {
                    fragment = existingVideoFragment
                } else {
                    fragment = VideoFragment()
                    fragmentManager.beginTransaction()
                        .add(fragment, "videoFragment")
                        .commitAllowingStateLoss()
                }
                fragment
            }
        }
    }


}
