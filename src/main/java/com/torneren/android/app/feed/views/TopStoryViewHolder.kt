package com.torneren.android.app.feed.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.type.ContentType
import com.elnefen.magnumapi.network.model.unit.TopStoryUnit
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.UnitTopStoryBinding
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.displayBranding
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.ImageUtils
import net.sydalor.android.viewactions.StoryVideoLauncher
import net.sydalor.android.viewactions.TopStoryDetailLauncher
import com.torneren.android.utils.support.FeedClickListener

import torneren.android.feature_common.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class TopStoryViewHolder(
    private val binding: UnitTopStoryBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * One event instance is shared by every main-feed listener this holder creates; other feeds
     * pass no event at all.
     */
    private val clickEvent = FirebaseEvent.UserClickedHomeTopStoryCell()

    /**
     * Resolved lazily through Koin, so the navigator is only looked up the first time an author
     * view is tapped.
     */
    val navigator: Lazy<INavigator> = inject<INavigator>()

    val context: Context
        get() = itemView.context


    /**
     * Only the exact feed type "main" gets the click event and launcher argument 0; any other
     * value, such as "local", gets a null event and argument 1.
     */
    fun createClickListener(
        feedType: String,
        feedDistance: Int,
        activity: HTVActivity,
        story: MediaStub
    ) = if (feedType == "main") {
        FeedClickListener(
            clickEvent,
            feedDistance,
            activity.meta,
            { TopStoryDetailLauncher(this, activity, story, 0).invoke() }
        )
    } else {
        FeedClickListener(
            null,
            feedDistance,
            activity.meta,
            { TopStoryDetailLauncher(this, activity, story, 1).invoke() }
        )
    }


    fun bindImage(img: ImageStub?) {
        // setup ImageView
        ImageUtils.setImage(binding.topStoryIV, img, true)
        // Falls back to the default description when there is no image or its alt text is null,
        // empty or whitespace.
        binding.topStorySelector.contentDescription = if (img == null || img.alt_text.isNullOrBlank()) {
            context.getString(R.string.default_image_desc)
        } else {
            img.alt_text
        }

        // Handle background
        binding.topStoryBottomBg.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (img == null) R.color.black_alpha_70 else R.color.black_alpha_60
            )
        )

        // Handle copyright text
        val copyRightText = img?.copyright

        if (copyRightText.isNullOrEmpty()) {
            binding.topStoryImgCopyrightTv.visibility = View.GONE
        } else {
            val desc =
                context.getString(R.string.image_copyright_desc).format(copyRightText)
            binding.topStoryImgCopyrightTv.text = copyRightText
            binding.topStoryImgCopyrightTv.contentDescription = desc
            binding.topStoryImgCopyrightTv.visibility = View.VISIBLE
        }
    }

    /**
     * The map is cleared and destroyed here; `setupView` calls `initialize` again before
     * configuring it for the next map story.
     */
    fun onViewRecycled() {
        with(binding) {
            topStoryMapView.clear()
            topStoryMapView.destroy()
        }
    }

    fun setupView(
        unit: TopStoryUnit,
        activity: HTVActivity,
        feedType: String,
        feedDistance: Int
    ) {
        // Without a story, a warning is logged and the row's views are left exactly as they were.
        val story = unit.story ?: run {
            Timber.tag(LOG_TAG).w("TopStoryUnit missing story data, cannot display story")
            return
        }

        with(binding) {
            // These resets are needed because only the matching media branch below makes the icon
            // or map visible again.
            topStoryMediaIconIV.visibility = View.GONE
            topStoryMediaIconIV.setOnClickListener(null)
            topStoryMapView.visibility = View.GONE

            // Dimensions are truncated to whole pixels; the top padding is always 0.
            val margin = context.resources.getDimension(R.dimen.feed_unit_margin).toInt()
            val marginBottom = context.resources.getDimension(R.dimen.feed_unit_margin_bottom).toInt()
            itemView.setPadding(
                margin,
                0,
                margin,
                marginBottom
            )

            //setup topStoryBreakingNewsBar
            if (story.is_breaking_news) {
                topStoryBreakingNewsBar.breakingNewsBar.visibility = View.VISIBLE
            } else {
                topStoryBreakingNewsBar.breakingNewsBar.visibility = View.GONE
            }

            val branding = story.branding
            displayBranding(
                branding,
                topStoryBrandingTV, topStoryBrandingIV,
                true
            )

            // A story without branding yields an empty string in the description rather than the
            // text "null".
            topStoryBrandingIV.contentDescription = context.getString(
                R.string.story_branding_desc,
                story.branding?.text ?: ""
            )

            // The branding icon always launches with argument 0, whatever the feed type.
            topStoryBrandingIV.setOnClickListener {
                TopStoryDetailLauncher(this@TopStoryViewHolder, activity, story, 0).invoke()
            }

            val listener: View.OnClickListener =
                createClickListener(feedType, feedDistance, activity, story)

            // the publish time is only shown for stories from the last two hours
            val pubTime = story.pub_date?.time ?: 0L
            // A missing date becomes 0 and is never shown. For example, with now = 10,000,000 ms
            // and pubTime = 3,000,000, the cutoff is 2,800,000, which is below pubTime, so the
            // time is shown.
            val showPubDate =
                pubTime > 0L && System.currentTimeMillis() - 7_200_000L <= pubTime

            //setup topStoryTitle and topStoryDate
            topStoryTitleTV.setText(story.title, TextView.BufferType.SPANNABLE)
            if (showPubDate) {
                topStoryTimeTV.visibility = View.VISIBLE
                topStoryTimeTV.text = HtvDateUtils.toRelativeTimeText(pubTime).toString()
                topStoryTimeTV.contentDescription = topStoryTimeTV.resources.getString(
                    R.string.published_time_ago_desc,
                    HtvDateUtils.toAccessibilityRelativeTimeText(pubTime)
                )
                // Tapping the time uses the same feed-dependent listener as the title.
                topStoryTimeTV.setOnClickListener(listener)
            } else {
                topStoryTimeTV.visibility = View.GONE
            }
            //setup topStoryAuthor
            story.author?.let { author ->
                topStoryAuthorPicIV.visibility = View.VISIBLE
                topStoryAuthorNameTV.visibility = View.VISIBLE
                // Both the name and the picture open the same author detail screen.
                topStoryAuthorNameTV.apply {
                    text = context.getString(R.string.by_author).format(author.name)
                    contentDescription = context.getString(R.string.content_by_author).format(author.name)
                    setOnClickListener {
                        navigator.value.startAuthorDetailActivity(context, author)
                    }
                }
                ImageUtils.setImage(topStoryAuthorPicIV, author.img)
                topStoryAuthorPicIV.setOnClickListener {
                    navigator.value.startAuthorDetailActivity(context, author)
                }
            }
            ?: kotlin.run {
                // With no author, both views are hidden so that nothing from a previous binding
                // remains visible.
                topStoryAuthorPicIV.visibility = View.GONE
                topStoryAuthorNameTV.visibility = View.GONE
            }

            topStoryShareContainer.setup(story, story.title, story.type, null)

            // This is a second listener instance; the video branch may later replace the one on
            // `topStorySelector`.
            val titleListener = createClickListener(feedType, feedDistance, activity, story)
            topStoryTitleTV.setOnClickListener(titleListener)
            topStorySelector.setOnClickListener(titleListener)


            // `has_video == true` treats a null flag as false.
            val isVideo =
                (story.type == ContentType.video || story.type == ContentType.livevideo || story.has_video == true)


            // Branch order sets priority: a story with both a map and a video shows only the map,
            // and a video story is never treated as a gallery.
            when {
                story.map != null -> {
                    bindImage(null)
                    with(topStoryMapView) {
                        visibility = View.VISIBLE
                        setAllowPanAndZoom(false)
                        initialize()
                        // The map is configured only after `initialize`, with panning and zooming
                        // turned off first.
                        configure(story.map!!)
                    }
                }

                isVideo -> {
                    topStoryIV.visibility = View.VISIBLE
                    bindImage(img = story.img)
                    // A story that has `has_video` set but is of some other type shows only its
                    // image, with no play icon, and keeps the title listener on the selector.
                    if (story.type == ContentType.video || story.type == ContentType.livevideo) {
                        // setup icon
                        val clickListener =
                            if (feedType == "main")
                                // Launcher argument 1 is used for the main feed and 2 for any
                                // other feed, mirroring the event choice in `createClickListener`.
                                FeedClickListener(
                                    clickEvent, feedDistance,
                                    activity.meta,
                                    { StoryVideoLauncher(activity, story, 1).invoke() }
                                ) else FeedClickListener(
                                null, feedDistance,
                                activity.meta,
                                { StoryVideoLauncher(activity, story, 2).invoke() }
                            )

                        topStoryMediaIconIV.visibility = View.VISIBLE
                        topStoryMediaIconIV.setImageResource(R.drawable.vector_play)
                        topStoryMediaIconIV.contentDescription = activity.getString(R.string.article_video_play_bt_desc)
                        topStoryMediaIconIV.setOnClickListener(clickListener)

                        // Replacing the selector's listener makes a tap anywhere on the image play
                        // the video instead of opening the detail screen.
                        topStorySelector.setOnClickListener(clickListener)
                    }
                }
                story.type == ContentType.gallery -> {
                    topStoryIV.visibility = View.VISIBLE
                    bindImage(img = story.img)
                    // Galleries reuse the title behaviour; the selector keeps the title listener
                    // and only the icon is added.
                    val clickListener = createClickListener(feedType, feedDistance, activity, story)
                    val icon = topStoryMediaIconIV
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.vector_slideshow)
                    icon.contentDescription = activity.getString(R.string.article_gallery_open_bt_desc)
                    icon.setOnClickListener(clickListener)
                }
                else -> {
                    // Plain stories show just the image with no overlay icon.
                    topStoryIV.visibility = View.VISIBLE
                    bindImage(img = story.img)
                }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): TopStoryViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // `attachToRoot` is false because the RecyclerView attaches the row itself.
            val binding = UnitTopStoryBinding.inflate(inflater, parent, false)
            return TopStoryViewHolder(binding)
        }
    }

}
