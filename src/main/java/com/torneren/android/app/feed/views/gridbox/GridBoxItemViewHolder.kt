/*
 * Fills one grid cell from a media stub and passes taps to the caller's callback. setupView first
 * reduces the stub to a GridBoxViewParams according to the GridBoxType, then applies those values
 * to the title, image, branding and icon views. This keeps each type's choice of fields in one
 * place. The holder is reused across binds, so every view it touches, visibility included, is set
 * again on each call.
 */
package com.torneren.android.app.feed.views.gridbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.GridBoxItemBinding
import com.torneren.android.app.feed.views.gridbox.GridBoxType.Commerce
import com.torneren.android.app.feed.views.gridbox.GridBoxType.Details
import com.torneren.android.app.feed.views.gridbox.GridBoxType.Hurricane
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.utils.support.setOnFeedClickListener
import torneren.android.feature_common.R

class GridBoxItemViewHolder(
    private val binding: GridBoxItemBinding,
    private val itemWidth: Int,
    private val onClick: (GridBoxType, MediaStub) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and shared by every bind, so each click on this cell reports the
     * same event instance.
     */
    private val analyticsEvent = FirebaseEvent.UserClickedHomeFilmStripCell()

    fun setupView(
        activity: HTVActivity,
        mediaStub: MediaStub,
        feedDistance: Int,
        gridBoxType: GridBoxType,
    ) {
        // Hurricane uses the headline and the crop that best fits the cell width. Details and
        // Commerce use the title and the stub's own image, and Commerce shows no icon. Missing
        // strings become empty, so the views never receive null.
        val gridViewParams = when (gridBoxType) {
            Hurricane -> GridBoxViewParams(
                titleText = mediaStub.headline ?: "",
                imageStub = CropSelectionUtils.getBestCrop(mediaStub.crops?.values, itemWidth),
                iconResource = R.drawable.vector_slideshow,
                brandingText = mediaStub.branding?.text ?: "",
            )
            Details -> GridBoxViewParams(
                titleText = mediaStub.title ?: "",
                imageStub = mediaStub.img,
                iconResource = R.drawable.vector_play,
                brandingText = mediaStub.branding?.text ?: "",
            )
            Commerce -> GridBoxViewParams(
                titleText = mediaStub.title ?: "",
                imageStub = mediaStub.img,
                iconResource = null,
                brandingText = mediaStub.branding?.text ?: "",
            )
        }

        binding.gridBoxTitleTv.text = gridViewParams.titleText
        ImageUtils.setImage(binding.gridBoxImgIv, gridViewParams.imageStub)

        binding.gridBoxBrandingTv.text = gridViewParams.brandingText
        // Blank branding, including the empty fallback, hides the branding view so no empty gap is
        // left.
        binding.gridBoxBrandingTv.setVisible(gridViewParams.brandingText.isNotBlank())

        // Both branches set visibility because a recycled cell may still show an icon from an
        // earlier stub.
        if (gridViewParams.iconResource != null) {
            binding.gridBoxIconIv.setImageResource(gridViewParams.iconResource)
            binding.gridBoxIconFrameLayout.setVisible(true)
        } else {
            binding.gridBoxIconFrameLayout.setVisible(false)
        }

        // The listener is replaced on each bind, so the lambda captures the current stub and type.
        // feedDistance and the activity's meta go to the listener along with the analytics event.
        binding.root.setOnFeedClickListener(
            analyticsEvent,
            feedDistance,
            activity.meta,
        ) { onClick(gridBoxType, mediaStub) }
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            itemWidth: Int,
            onClick: (GridBoxType, MediaStub) -> Unit,
        ) =
            GridBoxItemViewHolder(
                GridBoxItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                itemWidth,
                onClick
            )
    }
}
