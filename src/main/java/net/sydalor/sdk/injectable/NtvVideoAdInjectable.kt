/*
 * Describes an inline video ad layout. It has play and restart buttons, a container for the player
 * and an optional progress bar. It also has the text, image, date and sponsorship members a native
 * ad has, plus an optional listener for video events.
 */
package net.sydalor.sdk.injectable

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import java.util.Date
import net.sydalor.sdk.video.VideoEventListener

interface NtvVideoAdInjectable : NtvInjectable {


    val playButton: ImageView
    val restartButton: ImageView
    val videoContainer: FrameLayout
    val progressBar: ProgressBar?
    val shouldPrependAuthorByline: Boolean
    val previewTextLabel: TextView?
    val titleLabel: TextView
    val authorImageView: ImageView?
    val authorLabel: TextView
    val adChoicesImageView: ImageView?
    val dateLabel: TextView?

    val isiContentView: FrameLayout?
    val videoEventListener: VideoEventListener?

    fun formatDate(date: Date?): String?

    fun displaySponsoredIndicators(isSponsored: Boolean)
}
