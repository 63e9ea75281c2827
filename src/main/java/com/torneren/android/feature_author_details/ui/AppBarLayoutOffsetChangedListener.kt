/*
 * Shrinks and fades the author photo and the credentials block as the app bar collapses, and
 * restores them when it expands. On each offset change it reads the toolbar height and the image
 * dimension resource. It then asks AppBarScrollCalculator whether each view's distance has gone
 * negative. A 200 ms scale-and-alpha animation starts only when that answer differs from the
 * stored flag, so repeated offset callbacks do not restart the same animation.
 */
package com.torneren.android.feature_author_details.ui

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.google.android.material.appbar.AppBarLayout
import com.torneren.android.feature_author_details.databinding.ActivityDetailAuthorBinding

import torneren.android.feature_common.R

class AppBarLayoutOffsetChangedListener(
    val binding: ActivityDetailAuthorBinding,
    private val scrollCalculator: AppBarScrollCalculator = AppBarScrollCalculator(),
) : AppBarLayout.OnOffsetChangedListener {
    /**
     * Holds the last animation target for the photo. It starts false, so the first callback
     * animates only when the photo should already be hidden.
     */
    private var photoHidden = false
    private var credentialsHidden = false

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val toolbarHeight = binding.toolbar.height

        val context = binding.root.context
        val authorImageDimension = context.resources.getDimension(R.dimen.author_detail_image_dimension)

        // With toolbarHeight 100, the photo distance is (45 + verticalOffset).toInt(). An offset
        // of -46 gives -1 and hides the photo, while -45 gives 0 and keeps it shown.
        if (scrollCalculator.shouldHidePhoto(verticalOffset, toolbarHeight)) {
            if (!photoHidden) {
                photoHidden = true

                binding.authorImage.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .alpha(0f)
                    .setDuration(200)
                    .setInterpolator(FastOutSlowInInterpolator())
            }
        } else {
            if (photoHidden) {
                photoHidden = false

                binding.authorImage.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(200)
                    .setInterpolator(FastOutSlowInInterpolator())
            }
        }
        // Credentials hide later than the photo because authorImageDimension is added to the photo
        // distance. With toolbar 100 and dimension 80, offset -126 gives -81 + 80 = -1 and hides
        // them, while -125 gives 0.
        if (scrollCalculator.shouldHideCredentials(verticalOffset, toolbarHeight, authorImageDimension)) {
            if (!credentialsHidden) {
                credentialsHidden = true

                binding.authorCredentials.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .alpha(0f)
                    .setDuration(200)
                    .setInterpolator(FastOutSlowInInterpolator())
            }
        } else {
            if (credentialsHidden) {
                credentialsHidden = false

                binding.authorCredentials.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(200)
                    .setInterpolator(FastOutSlowInInterpolator())
            }
        }
    }
}
