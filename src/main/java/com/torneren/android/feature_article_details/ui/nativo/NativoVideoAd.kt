/*
 * Supplies a video ad template to the ad SDK's NtvVideoAdInjectable interface. It names the layout
 * to inflate, binds that layout's child views, and returns them through the interface's
 * properties. The same object also acts as its own VideoEventListener, and each playback callback
 * only writes a debug or warning log line. bindViews must run before any view property is read,
 * because reading an unset lateinit field throws UninitializedPropertyAccessException. The author
 * image, date label and ISI content view are reported as null, so this template provides none of
 * them.
 */
package com.torneren.android.feature_article_details.ui.nativo

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.R
import net.sydalor.sdk.injectable.NtvVideoAdInjectable
import net.sydalor.sdk.video.VideoEventListener
import net.sydalor.sdk.video.VideoPlaybackError
import net.sydalor.sdk.video.VideoPlayer
import net.sydalor.sdk.video.VideoState
import timber.log.Timber
import java.util.Date

class NativoVideoAd(
): NtvVideoAdInjectable,
    VideoEventListener {
    /**
     * Holds the root view passed to bindViews, and the view property returns it.
     */
    private lateinit var adContainerView: View
    private lateinit var textureContainer: View
    private lateinit var nativoVideoFrame: FrameLayout
    private lateinit var nativoVideoPreviewTextTV: TextView
    override lateinit var playButton: ImageView
    override lateinit var restartButton: ImageView
    override lateinit var titleLabel: TextView
    override lateinit var authorLabel: TextView
    private lateinit var sponsoredIndicator: View
    override lateinit var progressBar: ProgressBar
    private lateinit var adChoicesIV: ImageView

    /**
     * Each requireViewById throws IllegalArgumentException if the id is missing under v, so the
     * layout from getLayout must contain all ten ids.
     */
    override fun bindViews(v: View) {
        adContainerView = v
        textureContainer = v.requireViewById(R.id.nativoVideoTextureView_container)
        nativoVideoFrame = v.requireViewById(R.id.nativoVideoFrame)
        nativoVideoPreviewTextTV = v.requireViewById(R.id.nativoVideoPreviewTextTV)
        playButton = v.requireViewById(R.id.nativoVideoPlayIV)
        restartButton = v.requireViewById(R.id.nativoVideoRestartIV)
        titleLabel = v.requireViewById(R.id.nativoVideoTitle)
        authorLabel = v.requireViewById(R.id.nativoVideoAuthorNameTV)
        sponsoredIndicator = v.requireViewById(R.id.nativoVideoSponsoredIndicator)
        progressBar = v.requireViewById(R.id.nativoVideoTextureView_progress_bar)
        adChoicesIV = v.requireViewById(R.id.nativoVideoAdChoicesIV)
    }

    override fun getLayout(context: Context): Int {
        return R.layout.nativo_video_ad
    }

    override val view: View
        get() = adContainerView

    override val authorImageView: ImageView?
        get() = null

    /**
     * This only ever makes the indicator visible. A false argument leaves whatever visibility the
     * layout or an earlier call set.
     */
    override fun displaySponsoredIndicators(isSponsored: Boolean) {
        if(isSponsored) sponsoredIndicator.visibility = View.VISIBLE
    }

    override val dateLabel: TextView?
        get() = null

    /**
     * A null date returns null. Otherwise formatting is delegated to HtvDateUtils with null as the
     * second argument.
     */
    override fun formatDate(date: Date?): String? {
        return date?.let {
            HtvDateUtils.getMonthDayYearDate(it, null)
        }
    }

    override val isiContentView: FrameLayout?
        get() = null

    override val shouldPrependAuthorByline: Boolean
        get() = false

    override val videoContainer: FrameLayout
        get() = nativoVideoFrame

    override val adChoicesImageView: ImageView
        get() = adChoicesIV

    override val previewTextLabel: TextView
        get() = nativoVideoPreviewTextTV

    /**
     * Returning this routes the player's callbacks to the overrides below.
     */
    override val videoEventListener: VideoEventListener
        get() = this

    override fun onVideoError(error: VideoPlaybackError, player: VideoPlayer) {
        // The cast picks the Throwable-first overload of w. The error argument itself is not
        // logged.
        Timber.tag(LOG_TAG).w(null as Throwable?, "nativo onVideoError")
    }

    override fun onVideoExitFullscreen(player: VideoPlayer) {
        Timber.tag(LOG_TAG).d("nativo onVideoExitFullscreen")
    }

    override fun onVideoFullscreen(player: VideoPlayer) {
        Timber.tag(LOG_TAG).d("nativo onVideoFullscreen")
    }

    override fun onVideoLearnMore(player: VideoPlayer) {
        Timber.tag(LOG_TAG).d("nativo onVideoLearnMore")
    }

    override fun onVideoLoaded(player: VideoPlayer) {
        Timber.tag(LOG_TAG).d("nativo onVideoLoaded")
    }

    /**
     * Runs with every progress update but logs only a fixed message, not the progress value.
     */
    override fun onVideoProgress(progress: Long, player: VideoPlayer) {
        Timber.tag(LOG_TAG).d("nativo onVideoProgress")
    }

    override fun onVideoStateChange(state: VideoState, player: VideoPlayer) {
        Timber.tag(LOG_TAG).d("nativo onVideoStateChange")
    }

}
