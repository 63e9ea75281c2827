package com.torneren.android.app.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.torneren.android.app.utils.kotlinextensions.setVisible
import torneren.android.feature_common.R

class HTVArticleHeaderView: FrameLayout {
    /**
     * Each lookup runs findViewById once, on first access, and keeps the result; the !! throws if
     * the inflated layout lacks the id.
     */
    val topImage: SimpleDraweeView by lazy { findViewById<SimpleDraweeView>(R.id.topImage)!! }
    val headerOverlayContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.headerOverlayContainer)!! }
    val headerOverlayTitleTv: TextView by lazy { findViewById<TextView>(R.id.headerOverlayTitleTv)!! }
    val headerOverlayIconImg: ImageButton by lazy { findViewById<ImageButton>(R.id.headerOverlayIconImg)!! }
    val enlargeImageIcon: ImageButton by lazy { findViewById<ImageButton>(R.id.enlargeButton)!! }
    val imageCopyrightTv: TextView by lazy { findViewById<TextView>(R.id.imageCopyrightTv)!! }
    val headerOverlaySubtitleTv: TextView by lazy { findViewById<TextView>(R.id.headerOverlaySubtitleTv)!! }

    constructor(context: Context) : super(context) {
        // attachToRoot true adds the inflated views as children of this view, which is what lets
        // the lazy findViewById calls find them.
        LayoutInflater.from(context).inflate(R.layout.article_detail_header_top_ui, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.article_detail_header_top_ui, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int): super(context, attrs, attributeSetId) {
        LayoutInflater.from(context).inflate(R.layout.article_detail_header_top_ui, this, true)
    }

    fun setHasEnlargeImageIcon(canEnlarge: Boolean) {
        enlargeImageIcon.setVisible(canEnlarge)
        val gravity = if (canEnlarge) {
            Gravity.LEFT
        } else {
            Gravity.RIGHT
        }
        val params = imageCopyrightTv.layoutParams as LayoutParams
        // For example, canEnlarge true yields TOP or LEFT, so the text stays at the top in both
        // cases and only its horizontal side changes.
        params.gravity = Gravity.TOP or gravity
        // Assigning the params back makes the view take the new gravity on its next layout pass.
        imageCopyrightTv.layoutParams = params
    }
}
