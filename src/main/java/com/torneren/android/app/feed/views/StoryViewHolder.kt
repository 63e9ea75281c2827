/*
 * Binds a story unit to a reused card layout and picks the header from the story's content: a map
 * when one exists, otherwise the image with a play overlay for video and live video, a slideshow
 * overlay for galleries, or the plain image. setupView() first clears the listeners, visibility
 * and accessibility actions left by the previous bind. It then sets the share action, title, click
 * handlers, header, publish time, branding, author row, padding and the card's spoken description,
 * in that order. The three action id fields carry accessibility action ids from one bind to the
 * next so they can be removed. Navigation goes through a navigator that Koin resolves lazily, and
 * onViewRecycled() releases the map view between uses.
 */
package com.torneren.android.app.feed.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.elnefen.magnumapi.network.model.content.support.BrandingStub
import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.elnefen.magnumapi.network.model.type.ContentType
import com.elnefen.magnumapi.network.model.unit.StoryUnit
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.UnitStoryBinding
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.displayBranding
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.utils.ImageUtils
import net.sydalor.android.viewactions.StoryVideoLauncher
import com.torneren.android.feature_author_details.ui.AuthorDetailActivity
import com.torneren.android.utils.support.FeedClickListener
import torneren.android.feature_common.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

@SuppressLint("SetTextI18n")
class StoryViewHolder(val binding: UnitStoryBinding) :
    RecyclerView.ViewHolder(binding.root),
    KoinComponent {
    /**
     * Ids returned by addAccessibilityAction on the root view; each is null until its action is
     * first added.
     */
    private var videoActionId: Int? = null
    private var authorActionId: Int? = null
    private var shareActionId: Int? = null
    /**
     * Koin resolves this only on the first access to value, and every such access here is inside a
     * click handler.
     */
    val navigator: Lazy<INavigator> = inject()

    /**
     * Context of the item view, used for the string and dimension lookups during binding.
     */
    val itemContext: Context
        get() = itemView.context

    fun setupHeaderImage(stub: ImageStub?) {
        binding.storyHeaderImage.apply {
            ImageUtils.setImage(this, stub, true)
            val copyrightText = stub?.copyright
            binding.imageCopyrightTv.apply {
                setVisible(!copyrightText.isNullOrBlank())
                text = copyrightText ?: ""
                contentDescription = String.format(
                    context.getString(R.string.image_copyright_desc),
                    copyrightText ?: ""
                )
            }
        }
    }

    /**
     * Clears and destroys the map view. setupView() runs initialize() and configure() again
     * whenever a later story has a map.
     */
    fun onViewRecycled() {
        binding.storyMapView.apply {
            clear()
            destroy()
        }
    }

    fun setupView(
        storyUnit: StoryUnit,
        activity: HTVActivity,
        feedType: String,
        feedDistance: Int
    ) {
        val media = storyUnit.media
        // Without media the method logs a warning and returns before the reset in step 1, so no
        // view is changed.
        if (media == null) {
            Timber.tag(LOG_TAG)
            Timber.w(
                null as Throwable?,
                "StoryUnit missing media data, cannot display story"
            )
            return
        }

        //1. First, hide everything and clear display-dependent values that may persist from previous badData

        //clear click handlers
        listOf<View?>(
            binding.storyHeaderImageContainer,
            binding.storyHeaderOverlayIcon,
            binding.authorLayout.storyAuthorNameTv,
            binding.authorLayout.storyAuthorImg,
            binding.root
        ).forEach { it?.setOnClickListener(null) }
        listOf<View>(
            binding.storyHeaderOverlayIcon,
            binding.storyBrandingTv,
            binding.storyBrandingImg,
            binding.storyMapView,
            binding.imageCopyrightTv
        )
            .forEach { it.visibility = View.GONE }
        binding.storyHeaderImage.setContentDescription("")
        // Actions from the previous bind are removed before new ones are added, so a reused card
        // does not offer an old video, author or share command.
        videoActionId?.let { ViewCompat.removeAccessibilityAction(binding.root, it) }
        authorActionId?.let { ViewCompat.removeAccessibilityAction(binding.root, it) }
        shareActionId?.let { ViewCompat.removeAccessibilityAction(binding.root, it) }
        binding.storyBreakingNewsBar.apply {
            // Both branches are needed because otherwise the bar's visibility from a previous
            // story would carry over.
            if (media.is_breaking_news) {
                breakingNewsBar.visibility = View.VISIBLE
            } else {
                breakingNewsBar.visibility = View.GONE
            }
        }
        //2.  Now set display-dependent values
        binding.shareButtonContainer.setup(media, media.title, media.type, null)
        // The share action's id is kept so the reset above removes it on the next bind.
        shareActionId = ViewCompat.addAccessibilityAction(
            binding.root,
            itemContext.getString(R.string.action_share)
        ) { _, _ ->
            this.binding.shareButtonContainer.share()
            // Returning true reports the action as handled.
            true
        }
        binding.storyTitleTv.setText(media.title, TextView.BufferType.SPANNABLE)

        //set up simple click handlers to launch article screen, for all presumably non-interactive
        // elements of story card
        val baseAnalyticsEvent =
            when (feedType) {
                "main" -> { FirebaseEvent.UserClickedHomeStoryCell() }
                "weather" -> { FirebaseEvent.UserClickedWeatherStoryCell() }
                else -> null
            }
        // Feed types other than "main" and "weather" pass a null event. The listener bundles that
        // event, the feed distance and the activity meta with a lambda that opens the story's
        // detail screen.
        val defaultFeedClickListener =
            FeedClickListener(
                baseAnalyticsEvent, feedDistance, activity.meta
            ) {
                navigator.value.startBrowseDetailActivity(activity, media)
            }

        // The same listener goes on every non-interactive part of the card. The video branch later
        // replaces the header container's listener, so this order matters.
        binding.storyRoot.setOnClickListener(defaultFeedClickListener)
        binding.storyBrandingImg.setOnClickListener(defaultFeedClickListener)
        binding.storyTime.setOnClickListener(defaultFeedClickListener)
        binding.storyTitleTv.setOnClickListener(defaultFeedClickListener)
        binding.storyHeaderImageContainer.setOnClickListener(defaultFeedClickListener)

        //a) If story has a map, show it in place of the header image
        val map = media.map
        // A map takes priority over the content type: a video story with a map shows the map and
        // gets no play overlay and no video action.
        if (map != null) {
            //set up map
            //imageHeader and image copyright element will be hidden/reset during setupHeaderImage() call
            binding.storyHeaderImage.visibility = View.GONE
            setupHeaderImage(null)

            //ok, set up the map itself
            binding.storyMapView.apply {
                visibility = View.VISIBLE
                // On every bind with a map, panning and zooming are disabled first, then the view
                // is initialized and configured with this story's map.
                setAllowPanAndZoom(false)
                initialize()
                configure(map)
            }
        } else if (ContentType.video == media.type ||
            ContentType.livevideo == media.type
        ) {
            //b) Otherwise, set up header with image and video play button as needed
            //setup image cover
            //imageHeader and image copyright element will be hidden/reset during setupHeaderImage() call
            binding.storyHeaderImage.visibility = View.VISIBLE
            setupHeaderImage(media.img)

            //setup video play button overlay.
            val videoAnalyticsEvent =
                when (feedType) {
                    "main" -> { FirebaseEvent.UserClickedHomeStoryCell() }
                    "weather" -> { FirebaseEvent.UserClickedWeatherStoryCell() }
                    else -> null
                }
            // Uses the same feedType mapping as the default listener, but the lambda launches the
            // video through StoryVideoLauncher instead of opening the detail screen.
            val videoFeedClickListener =
                FeedClickListener(
                    videoAnalyticsEvent, feedDistance, activity.meta
                ) {
                    StoryVideoLauncher(activity, media, 0).invoke()
                }

            //The overlay icon was hidden in step 1, so its properties are set for each particular case
            //a) header is a video cover
            binding.storyHeaderOverlayIcon.apply {
                visibility =
                    View.VISIBLE
                setImageResource(R.drawable.vector_play)
                contentDescription =
                    context.getString(R.string.article_video_play_bt_desc)
                // The overlay and the header container both start the video, which replaces the
                // container's default listener set earlier.
                setOnClickListener(videoFeedClickListener)
            }
            //set handler for image/container cover itself
            binding.storyHeaderImageContainer.setOnClickListener(
                videoFeedClickListener
            )

            //add accessibility command
            videoActionId =
                ViewCompat.addAccessibilityAction(
                    binding.root,
                    itemContext.getString(R.string.action_launch_fullscreen_video)
                ) { _, _ ->
                    binding.storyHeaderOverlayIcon.performClick()
                }
        } else if (ContentType.gallery == media.type) {
            //b) Otherwise, set up header with image and click handler for image gallery
            binding.storyHeaderImage.visibility = View.VISIBLE
            // Galleries keep the default listener on the header container; only the slideshow icon
            // gets its own handler.
            setupHeaderImage(media.img)
            binding.storyHeaderOverlayIcon.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.vector_slideshow)
                contentDescription =
                    context.getString(R.string.article_gallery_open_bt_desc)
            }
            // This handler opens the detail screen directly instead of through FeedClickListener,
            // so none of the analytics arguments reach it.
            binding.storyHeaderOverlayIcon.setOnClickListener(
                View.OnClickListener {
                    navigator.value.startBrowseDetailActivity(activity, media)
                }
            )
        } else {
            // Any other content type shows only the header image; the overlay icon stays hidden
            // from step 1.
            binding.storyHeaderImage.visibility = View.VISIBLE
            setupHeaderImage(media.img)
        }

        //3. Time
        //only show published time for first 2 hours. After that, just omit
        var pubDateMillis = (media.pub_date?.time ?: 0L)
        val nowMillis = System.currentTimeMillis()
        // Example: a story published three hours ago gives a difference of 10,800,000 ms, above
        // the 7,200,000 ms limit, so the time is hidden. A null pub_date becomes 0, which also
        // exceeds the limit. A future date gives a negative difference and is still shown.
        if (nowMillis - pubDateMillis > 7200000L) {
            pubDateMillis =
                0L
        }
        // Zero is the "don't show" marker set above.
        if (pubDateMillis > 0L) {
            binding.storyTime.apply {
                visibility = View.VISIBLE
                text = HtvDateUtils.toRelativeTimeText(pubDateMillis).toString()
                contentDescription =
                    resources.getString(
                        R.string.published_time_ago_desc,
                        HtvDateUtils.toAccessibilityRelativeTimeText(
                            pubDateMillis
                        )
                    )
            }
        } else {
            binding.storyTime.visibility = View.GONE
        }

        //4. Branding
        val branding: BrandingStub? = media.branding
        // Receives the branding stub along with both branding views, which step 1 left hidden.
        displayBranding(
            branding,
            binding.storyBrandingTv,
            binding.storyBrandingImg
        )

        //4. Author
        val author = media.author
        // Without an author the whole author row is hidden and no author accessibility action is
        // added.
        if (author == null) {
            binding.authorLayout.root.visibility = View.GONE
        } else {
            // On the author detail screen the handler is null, so the name, the row and the image
            // get no click listener there.
            val authorClickHandler: View.OnClickListener? =
                if (
                    activity is
                    AuthorDetailActivity
                ) {
                    null
                } else {
                    View.OnClickListener {
                        navigator.value.startAuthorDetailActivity(
                            activity, author
                        )
                    }
                }
            binding.authorLayout.storyAuthorNameTv.apply {
                text = String.format(context.getString(R.string.by_author), author.name)
                setOnClickListener(authorClickHandler)
            }
            binding.authorLayout.root.apply {
                contentDescription =
                    String.format(context.getString(R.string.content_by_author), author.name)
                setOnClickListener(authorClickHandler)
                visibility = View.VISIBLE
            }
            // The image, the name and the row share one handler, so all three behave the same.
            ImageUtils.setImage(binding.authorLayout.storyAuthorImg, author.img)
            binding.authorLayout.storyAuthorImg.setOnClickListener(
                authorClickHandler
            )

            //add accessibility command
            authorActionId =
                ViewCompat.addAccessibilityAction(
                    binding.root,
                    itemContext.getString(R.string.action_show_author)
                ) { _, _ ->
                    binding.authorLayout.storyAuthorImg.performClick()
                }
        }

        //5. Remaining layout-related changes
        var bottomPadding =
            if (storyUnit.suppressSpace) {
                0
            } else {
                itemContext.resources.getDimension(R.dimen.feed_unit_margin_bottom).toInt()
            }
        // suppressSpace removes only the bottom padding. The side padding from feed_unit_margin
        // applies in every case, and the top padding is always 0.
        itemView.setPadding(
            itemContext.resources.getDimension(R.dimen.feed_unit_margin).toInt(),
            0,
            itemContext.resources.getDimension(R.dimen.feed_unit_margin).toInt(),
            bottomPadding
        )

        //7. Update container accessibility text
        val headlineText = media.title
        // The byline uses the same by_author format as the visible name; with no author it is
        // empty and left out.
        val bylineText =
            media.author?.let { author ->
                val bytext = itemContext.getString(R.string.by_author)
                String.format(bytext, author.name)
            } ?: ""
        // Null or blank branding text gives an empty string, because return@let null makes the
        // elvis operator fall back to "".
        val brandedText =
            media.branding?.text?.let {
                if (it.isBlank()) {
                    return@let null
                }
                itemContext.getString(R.string.story_branding_desc, it)
            } ?: ""
        // Example: a story with an author and no branding gets its title, then the byline on a
        // second line. A blank part adds no newline.
        binding.root.setContentDescription(
            headlineText +
                (if (bylineText.isBlank()) "" else "\n$bylineText") +
                (if (brandedText.isBlank()) "" else "\n$brandedText")
        )
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): StoryViewHolder{
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = UnitStoryBinding.inflate(inflater,parent,false)
            return StoryViewHolder(binding)
        }
    }
}
