/*
 * Describes a native ad layout. Title and author labels are required, while the preview, images,
 * date and ISI container may be null. The ad also formats dates and shows or hides its sponsored
 * indicators.
 */
package net.sydalor.sdk.injectable

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.util.Date

interface NtvNativeAdInjectable : NtvInjectable {
    val shouldPrependAuthorByline: Boolean
    val previewTextLabel: TextView?
    val titleLabel: TextView

    val previewImageView: ImageView?
    val authorImageView: ImageView?
    val authorLabel: TextView
    val adChoicesImageView: ImageView?

    val dateLabel: TextView?
    val isiContentView: FrameLayout?

    fun displaySponsoredIndicators(isSponsored: Boolean)

    /**
     * Takes a possibly null date and may return null.
     */
    fun formatDate(date: Date?): String?
}
