/*
 * Fills a header's overlay views for video content. It hides the subtitle, picks the overlay title
 * from the content type, and sets the top image's accessibility description from the image alt
 * text or a default string. It also sets the play icon and its description.
 */
@file:JvmName("HTVArticleHeaderViewKt")

package com.torneren.android.app.customview

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.type.ContentType
import torneren.android.feature_common.R

fun setupHeaderVideoOverlayUI(
    context: Context,
    detailContent: DetailContent,
    topImage: View,
    headerOverlayTitle: TextView,
    headerOverlaySubtitle: TextView?,
    headerOverlayIcon: ImageView,
) {
    // A null subtitle view is skipped, so callers without one can pass null.
    headerOverlaySubtitle?.visibility = View.GONE
    // Every branch uses the same play icon. Only livevideo gets its own title, and every other
    // type, including non-video ones, falls back to the video title.
    val (overlayTitle, overlayIcon) = when (detailContent.type) {
        ContentType.livevideo -> Pair(
            context.getString(R.string.header_livevideo),
            R.drawable.vector_play_clickable
        )
        ContentType.video -> Pair(
            context.getString(R.string.header_video),
            R.drawable.vector_play_clickable
        )
        else -> Pair(
            context.getString(R.string.header_video),
            R.drawable.vector_play_clickable
        )
    }
    // A missing image or a null alt text falls through to the run block, and a blank alt text
    // takes the default inside let, so the image always gets a description.
    detailContent.image
        ?.alt_text
        ?.let {
            if (it.isNullOrBlank()) {
                topImage.contentDescription = context.getString(R.string.default_image_desc)
            } else {
                topImage.contentDescription = it
            }
        }
        ?: run {
            topImage.contentDescription = context.getString(R.string.default_image_desc)
        }

    headerOverlayTitle.text = overlayTitle
    headerOverlayIcon.setImageResource(overlayIcon)
    headerOverlayIcon.contentDescription = context.getString(R.string.article_video_play_bt_desc)
}
