/*
 * Binds a video ad's data to a video injectable's views and prepares its player. canReuse fills
 * the text, author image, date, ad choices icon and control images. For scroll-to-play ads it then
 * creates a player and starts its autoplay timer; for other ads it shows the play button and a
 * preview image. A tap on the view goes through onVideoClick, which creates the player on demand
 * and opens full screen. The player is stored on the ad data rather than the view, so recycleAd
 * only cleans its surface and canReuse points it at the new injectable.
 */
package net.sydalor.sdk.injector

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.Log
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.R
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvVideoAdInjectable
import net.sydalor.sdk.utils.NtvUtils
import net.sydalor.sdk.video.VastVideoPlayer
import net.sydalor.sdk.video.VideoPlayer

class NtvVideoAdInjector<T : NtvVideoAdInjectable>(override val injectClass: Class<in T>) :
    NtvBaseInjector<T>(injectClass) {

    /**
     * Cleans the surface of the player on ad, the second ad argument, not adData. Nothing happens
     * when that ad has no player yet.
     */
    override fun recycleAd(injectable: NtvInjectable?, adData: NtvAdData, ad: NtvAdData?) {
        super.recycleAd(injectable, adData, ad)
        ad?.videoPlayer?.cleanSurface()
    }

    /**
     * Returns true once every view is set. Any exception, from a wrong injectable type to a
     * failing image call, is logged and reported, invalidates the ad and returns false.
     */
    override fun canReuse(injectable: NtvInjectable?, ad: NtvAdData?): Boolean {
        return try {
            val videoAdInjectable = injectable as NtvVideoAdInjectable
            bindViewHolder(injectable, videoAdInjectable.titleLabel)

            //set text info
            videoAdInjectable.titleLabel.text = ad!!.title
            val authorString =
                if (videoAdInjectable.shouldPrependAuthorByline) "By " + ad.authorName else ad.authorName
            videoAdInjectable.authorLabel.text = authorString
            videoAdInjectable.previewTextLabel?.text = ad.previewText

            //set author image if it exists
            NtvUtils.resizeAndSetImage(
                ad.authorImageURL,
                videoAdInjectable.authorImageView,
                NtvAdData.NtvCropMode.ASPECT_FIT,
                false
            )

            // Make sure the ad has a date string
            if (videoAdInjectable.dateLabel != null) {
                // The injectable's own formatDate takes priority. Only when it returns null does
                // the code fall back to a yyyy-MM-dd pattern in Locale.US, using the current time
                // if the ad has no date.
                var adDateString = videoAdInjectable.formatDate(ad.date)
                if (adDateString == null) {
                    val dateFormat: DateFormat = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.US
                    )
                    adDateString = dateFormat.format(ad.date ?: Date())
                }
                videoAdInjectable.dateLabel!!.text = adDateString
            }

            // setup sponsored view
            videoAdInjectable.displaySponsoredIndicators(true)

            // only show adChoices ImageView if there is an adChoices URL
            if (videoAdInjectable.adChoicesImageView != null) {
                if (ad.adChoicesUrl != null) {
                    // A fixed hosted icon is loaded into the ad choices view, and a tap on it
                    // opens the ad's own adChoicesUrl.
                    NtvUtils.resizeAndSetImage(
                        "https://ntvassets-a.akamaihd.net/adChoices.png",
                        videoAdInjectable.adChoicesImageView,
                        NtvAdData.NtvCropMode.ASPECT_FIT,
                        false
                    )
                    videoAdInjectable.adChoicesImageView!!.visibility = View.VISIBLE
                    videoAdInjectable.adChoicesImageView!!.isClickable = true
                    videoAdInjectable.adChoicesImageView!!.setOnClickListener { v ->
                        openAdChoices(ad, videoAdInjectable, v) }
                } else {
                    // The view is hidden rather than removed, so a later ad with an adChoices URL
                    // makes it visible again on a reused view.
                    videoAdInjectable.adChoicesImageView!!.visibility = View.GONE
                }
            }

            //use the default images if no play or restart image is set
            if (videoAdInjectable.playButton.drawable == null) {
                // Only a button with no drawable gets the bundled image, so an image already set
                // in the app's layout is kept.
                videoAdInjectable.playButton.setImageResource(R.drawable.play)
            }
            if (videoAdInjectable.restartButton.drawable == null) {
                videoAdInjectable.restartButton.setImageResource(R.drawable.restart)
            }

            //point an existing video player at this injectable
            ad.videoPlayer?.videoInjectable = injectable

            /**
             * If the ad is a scrolling video ad, we must create the video player here and call autoplayTimerIfNeeded. 
             */
            videoAdInjectable.videoContainer.findViewWithTag<ImageView?>("previewImg")?.visibility = View.GONE
            // Any preview image left by an earlier ad was hidden just above, and scroll-to-play
            // ads keep it hidden. They get a player at bind time, reusing one already on the ad,
            // and autoplayTimerIfNeeded then decides whether to start. If createVideoPlayer fails
            // it returns null, and the timer call is skipped.
            if (ad.adType == NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY) {
                if (ad.videoPlayer == null) {
                    ad.videoPlayer = createVideoPlayer(ad, injectable)
                }
                ad.videoPlayer?.autoplayTimerIfNeeded()
            } else {
                // Other ads wait for a tap. The controls are reset to a visible play button with
                // progress and restart hidden, which also clears any state left on a reused view.
                videoAdInjectable.progressBar?.visibility = View.GONE
                videoAdInjectable.playButton.visibility = View.VISIBLE
                videoAdInjectable.restartButton.visibility = View.GONE

                var previewImg = ad.previewImageURL
                if (previewImg != null) {
                    // The preview ImageView is found by its tag, so only one is created per
                    // container and it is reused on later binds.
                    var view = videoAdInjectable.videoContainer
                        .findViewWithTag<ImageView?>("previewImg")

                    if (view == null) {
                        view = ImageView(videoAdInjectable.view.context)
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                        view.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        view.tag = "previewImg"
                        // generateViewId gives the new view an id that cannot clash with ids from
                        // the app's resources.
                        view.id = View.generateViewId()
                        // Index 0 places the preview behind every other child already in the
                        // container.
                        videoAdInjectable.videoContainer.addView(view, 0)
                    }

                    view.visibility = View.VISIBLE
                    NtvUtils.resizeAndSetImage(
                        previewImg,
                        view,
                        NtvAdData.NtvCropMode.ASPECT_FILL,
                        true
                    )
                }
            }
            
            //configure ISI button
            Utils.injectOrRemoveISI(videoAdInjectable.videoContainer, ad, videoAdInjectable)

            // add click events to view
            videoAdInjectable.view
                .setOnClickListener { view ->
                    onVideoClick(ad, this, injectable, view) }

            true
        } catch (e: Exception) {
            // Log a message
            Log.logDebug("Failed to inject native video ad with class: " + injectClass.name, e)
            val compositeError: CoreCompositeError =
                CoreCompositeError(
                    e, NtvVideoAdInjector::class.simpleName + " injectWithAd")
            CoreErrorReporting.recordError(compositeError)
            ad!!.setInvalid(e)
            false
        }
    }

    companion object {
        /**
         * This function will create an instance of VastVideoPlayer if there is a vastTag or vastUrl,
         * otherwise this will create a plain VideoPlayer
         *
         * @param ad    the ad containing the video data
         * @param injectable the injectable to which the VideoPlayer is associated
         * @return an appropriate instance of VideoPlayer, or null if it could not be created
         */
        fun createVideoPlayer(ad: NtvAdData, injectable: NtvVideoAdInjectable?): VideoPlayer? {
            // VastVideoPlayer is chosen when either vastTag or vastUrl is set; a plain VideoPlayer
            // is used only when both are null. A construction failure marks the ad invalid and
            // returns null instead of throwing.
            var videoPlayer: VideoPlayer? = null
            try {
                videoPlayer = if (ad.vastTag == null && ad.vastUrl == null) {
                    VideoPlayer(ad, injectable)
                } else {
                    VastVideoPlayer(ad, injectable)
                }
            } catch (e: Exception) {
                Log.logDebug("Failed to create video player", e)
                val compositeError: CoreCompositeError = CoreCompositeError(
                    e, NtvVideoAdInjector::class.simpleName + " createVideoPlayer")
                CoreErrorReporting.recordError(compositeError)
                ad.setInvalid(e)
            }
            return videoPlayer
        }

        fun onVideoClick(
            ad: NtvAdData,
            injector: NtvVideoAdInjector<*>,
            injectable: NtvInjectable,
            view: View
        ) {
            try {
                // The player is created on the first tap if canReuse did not already make one. If
                // creation fails, player stays null and the tap does nothing more.
                if (ad.videoPlayer == null) {
                    val videoInjectable = injectable as NtvVideoAdInjectable
                    ad.videoPlayer = createVideoPlayer(ad, videoInjectable)
                }
                val player = ad.videoPlayer
                if (player != null) {
                    // Full screen is opened from the ad, not the view. Headline click tracking
                    // fires only when the ad's video tracking has those URLs and the player has a
                    // tracker, and hasBeenClicked is set afterwards.
                    VideoPlayer.FullScreenCompanion.showFullScreen(ad)

                    ad.videoTracking?.events?.content?.adHeadlineCick?.let { urls ->
                        player.tracker?.fireTrackingKeys(urls, ad)
                    }

                    player.hasBeenClicked = true
                }
            } catch (t: Throwable) {
                // Failures here are logged and reported but, unlike in canReuse, do not invalidate
                // the ad.
                Log.logDebug("Failed to launch fullscreen video", t)
                val compositeError: CoreCompositeError =
                    CoreCompositeError(t, "Video Ad Click")
                CoreErrorReporting.recordError(compositeError)
            }
        }

        internal fun openAdChoices(ad: NtvAdData, videoInjectable: NtvVideoAdInjectable, v: View) {
            // Opens adChoicesUrl with ACTION_VIEW from the view's context. canReuse attaches this
            // handler only when that URL is set.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ad.adChoicesUrl))
            videoInjectable.view.context.startActivity(intent)
        }
    }
}
