package com.torneren.android.app.videoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torneren.android.app.databinding.NextVideoOverlayBinding
import com.torneren.android.app.feature_cream.FullVideoRecommendationData
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.videoplayer.PlaylistItem

/**
 * Overlay showing the upcoming video's title, thumbnail and countdown progress.
 */
class NextVideoOverlayView : ConstraintLayout {

    /**
     * Set by initViews in every constructor, so it is ready before any method runs.
     */
    private lateinit var binding: NextVideoOverlayBinding

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
        context,
        attrs,
        attributeSetId
    ) {
        initViews(context)
    }

    /**
     * Set up the bindings for screen elements in this view
     *
     * @param context Context
     */
    private fun initViews(context: Context) {
        // Passing this as parent attaches the inflated layout directly to this view.
        binding = NextVideoOverlayBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Add the data for the "Next Video".
     *
     * @param item   contains additional data for the next video
     */
    fun setItem(item: PlaylistItem) {
        binding.nextItemTitle.text = item.title
        // A thumbnail is only available for FullVideoRecommendationData sources; for any other
        // source null is passed to setImage.
        val thumbnailImageStub =
            (item.sourceContent as? FullVideoRecommendationData)?.thumbnail
        ImageUtils.setImage(binding.nextItemThumbnail, thumbnailImageStub)
    }

    /**
     * Set the value of the progress bar
     */
    fun setProgress(percentage: Int) {
        // false turns off animation so the frequent countdown updates draw right away.
        binding.nextItemProgressBar.setProgress(percentage, false)
    }
}
