/*
 * Keeps a floating video view (videoHover) in step with a RecyclerView of article items as the
 * list scrolls. On each scroll, onScrolled first posts events when a header reaches the top or
 * when the header for the first visible content changes. Then, if a video cell is set in
 * clickedVideoAdapterIndex, it works out whether the hover is pinned at the top, follows the
 * clicked cell's image container, or is pushed up by the next header. It then resumes or pauses
 * the player depending on whether the hover's centre lies inside the list. The in-list image
 * container is hidden whenever the hover takes its place and shown again on reset.
 */
package com.torneren.android.feature_article_details.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.videoplayer.PlayerAdapter
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.ui.viewholders.header.VideoHeaderViewHolder

/**
 * Extra pixels added when parking the hover above the screen: with videoHeightPx 300 the hover
 * sits at y = -350.
 */
const val HOVER_HEIGHT_BUFFER = 50f

// This class manages the scrolling of the article content items
// It has logic to pin/hover the header image of an article when it scrolls out of the UI, and then "release" it back
// to the next article header when scrolling up/down on the screen.
// This is done by a combination of items that need to be managed in sync:
//  - The "hover" scrolling header
//  - The clicked cell's header view in the recyclerview
class ScrollManager(
    private val recyclerView: RecyclerView,
    private val videoHover: View,
    private val videoHeightPx: Int,
    private val articleAdapter: ArticleAdapter,
    private val playerAdapter: PlayerAdapter,
    private val onHoverResetAction: (() -> Unit)? = null,
    ) : RecyclerView.OnScrollListener() {

    /**
     * True while the hover is held at y = 0; set and cleared only by the two-phase check in
     * calculateNewVideoHoverPositionAndUpdate, and cleared by resetHoverPosition.
     */
    private var isVideoPinned = false

    /**
     * The list must already have a LinearLayoutManager when this is constructed, or this cast
     * throws.
     */
    private val layoutManager = recyclerView.layoutManager as LinearLayoutManager

    /**
     * Adapter position of the video cell shown in the hover; -1 means none, which makes onScrolled
     * release the player and skip hover placement.
     */
    var clickedVideoAdapterIndex = -1

    /**
     * Position of the last header for which OnHeaderReachedTheTopEvent was posted, so the event
     * fires once per header until another header takes its place.
     */
    var lastHeaderDisplayed = -1

    private var cachedHeaderView: View? = null
    /**
     * Separate flag so that a null lookup result is cached too; both are valid only within one
     * calculate pass.
     */
    private var isHeaderViewCached = false

    /**
     * Compared by equality, so OnFirstVisibleContentChangedEvent is posted only when a different
     * header becomes current.
     */
    private var lastFirstVisibleHeader: ArticleHeader? = null

    /**
     * Last result of the centre check in onScrolled, so resume and pause run only on transitions.
     */
    private var isPlayerVisible = false

    init {
        recyclerView.addOnScrollListener(this)
        resetHoverPosition()
    }

    /**
     * Null when no video cell is set, or its holder is not laid out or is not a
     * VideoHeaderViewHolder.
     */
    fun getTopImageContainer(): FrameLayout? = findVideoHeaderViewHolder()?.binding?.topImageContainer

    /**
     * Scans only visible positions after clickedVideoAdapterIndex for the first ArticleHeader
     * item: with visible 3..8 and clicked 4 it checks 5..8.
     */
    private fun findFirstHeaderView(): View? {
        if (!isHeaderViewCached) {
            val firstVisibleItemIdx = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemIdx = layoutManager.findLastVisibleItemPosition()
            val firstHeaderIdx = (firstVisibleItemIdx..lastVisibleItemIdx)
                .filter { it > clickedVideoAdapterIndex }
                .find { articleAdapter.getItem(it) is ArticleHeader }

            cachedHeaderView = firstHeaderIdx?.let { idx ->
                layoutManager.findViewByPosition(idx)
            }

            // Set even when nothing was found, so repeated calls in the same pass do not rescan.
            isHeaderViewCached = true
        }

        return cachedHeaderView
    }

    private fun findVideoHeaderViewHolder(): VideoHeaderViewHolder? =
        recyclerView.findViewHolderForAdapterPosition(clickedVideoAdapterIndex) as? VideoHeaderViewHolder

    fun calculateNewVideoHoverPositionAndUpdate() {
        // Views move between scroll callbacks, so the cached header lookup is dropped at the start
        // of every pass.
        isHeaderViewCached = false

        // While pinned, unpin when the clicked cell's image is back below the list top, or when
        // the next header rises to touch the hover's bottom (the +1 allows one pixel, e.g. hover
        // bottom 300 and header top 301 still unpins).
        if (isVideoPinned) {
            val videoViewHolder = findVideoHeaderViewHolder()
            if (videoViewHolder != null && getVideoHoverOffsetY() > 0) {
                isVideoPinned = false
            } else {
                val firstHeaderView = findFirstHeaderView()
                if (firstHeaderView != null) {
                    val firstHeaderChildTop = firstHeaderView.top
                    if (firstHeaderChildTop <= videoHover.bottom + 1) {
                        isVideoPinned = false
                    }
                }
            }
        } else {
            // Pin only when the clicked cell is laid out, its image has reached or passed the list
            // top, and no following header is visible or it is still at least one video height
            // down.
            val firstHeaderView = findFirstHeaderView()
            if (findVideoHeaderViewHolder() != null
                && getVideoHoverOffsetY() <= 0
                && (firstHeaderView == null || firstHeaderView.top >= videoHeightPx)
                ) {
                isVideoPinned = true
            }
        }

        // We need to set the hover position here!
        if (isVideoPinned) {
            videoHover.y = 0f
            getTopImageContainer()?.visibility = View.INVISIBLE
        } else {
            // Not pinned and the clicked cell's image is below the top: the hover tracks the cell.
            if (findVideoHeaderViewHolder() != null && getVideoHoverOffsetY() > 0) {
                val headerTop = getTopImageContainer()

                if (headerTop != null) {
                    val headerBottom = headerTop.bottom + getVideoHoverOffsetY()
                    val headerTopInView = headerBottom >= 0
                    val headerBottomInView = getVideoHoverOffsetY() <= recyclerView.bottom

                    // If either check passes, the hover moves to the cell's offset and the early
                    // return skips the reset below.
                    if (headerTopInView || headerBottomInView) {
                        videoHover.y = getVideoHoverOffsetY().toFloat()
                        getTopImageContainer()?.visibility = View.INVISIBLE
                        return
                    }
                }

                // Reached when the container is missing or neither check passed: the hover is
                // parked off-screen.
                resetHoverPosition()
            } else {
                // The clicked cell is gone or its image is above the top, so the next header
                // drives the hover: e.g. videoHeightPx 300 and header top 120 gives y = -180. With
                // no header view found, nothing changes.
                val firstHeaderView = findFirstHeaderView()
                firstHeaderView?.let {
                    val firstHeaderChildTop = firstHeaderView.top

                    if (firstHeaderChildTop <= 0) {
                        // Unlike the other branches, this clears clickedVideoAdapterIndex and runs
                        // onHoverResetAction.
                        resetHover() // Resets!!!!
                    } else if (firstHeaderChildTop > videoHeightPx) {
                        videoHover.y = 0f
                        getTopImageContainer()?.visibility = View.INVISIBLE
                    } else {
                        videoHover.y = (firstHeaderChildTop - videoHeightPx).toFloat()
                        getTopImageContainer()?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Container top within the cell plus the cell top within the list: root.top -50 and
     * container.top 20 give -30. Returns 0 when the holder is not found.
     */
    private fun getVideoHoverOffsetY(): Int = findVideoHeaderViewHolder()?.let {
        it.binding.topImageContainer.top + it.binding.root.top
    } ?: 0

    /**
     * Parks the hover and shows the in-list container again, but keeps clickedVideoAdapterIndex,
     * unlike resetHover.
     */
    private fun resetHoverPosition() {
        videoHover.y = -videoHeightPx - HOVER_HEIGHT_BUFFER
        isVideoPinned = false
        getTopImageContainer()?.visibility = View.VISIBLE
    }

    fun getHeaderFromFirstVisibleContent(): ArticleHeader? {
        return articleAdapter.getFirstHeaderBeforeIndex(layoutManager.findFirstVisibleItemPosition())
    }

    /**
     * Order matters: events first, then the no-video early return, then hover placement, whose new
     * videoHover.y the playback check reads.
     */
    override fun onScrolled(scrolledRecyclerView: RecyclerView, dx: Int, dy: Int) {
        // itemCount counts all adapter items; the guard skips the event logic for an empty list.
        val visibleItemCount = layoutManager.itemCount

        if (visibleItemCount > 0) {
            val firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition()
            val firstVisibleItem = articleAdapter.getItem(firstVisibleItemIndex)

            if (firstVisibleItem is ArticleHeader) {
                val firstHeaderView = layoutManager.findViewByPosition(firstVisibleItemIndex)
                firstHeaderView?.let {
                    // E.g. a header 200 tall with bottom 190 and list top 0: 190 >= 180, so the
                    // event is posted.
                    if (firstVisibleItemIndex != lastHeaderDisplayed) {
                        // At least 90% of the header is still visible below the top of the list
                        if ((it.bottom - recyclerView.top) >= (it.bottom - it.top) * 0.90f) {
                            lastHeaderDisplayed = firstVisibleItemIndex
                            postEvent(OnHeaderReachedTheTopEvent(firstVisibleItemIndex, firstVisibleItem))
                        }
                    }
                }
            }

            val latestHeader = getHeaderFromFirstVisibleContent()
            if (latestHeader != null && latestHeader != lastFirstVisibleHeader) {
                lastFirstVisibleHeader = latestHeader
                postEvent(OnFirstVisibleContentChangedEvent(latestHeader))
            }
        }

        // With no clicked video, every scroll releases the player and leaves the hover alone.
        if (clickedVideoAdapterIndex == -1) {
            playerAdapter.releasePlayer()
            return
        }

        calculateNewVideoHoverPositionAndUpdate()

        // E.g. hover y -180 and height 300 give a centre of -30, outside the list, so playback
        // pauses.
        val videoCenterY = videoHover.y.toInt() + videoHeightPx / 2
        val isThresholdCrossed = videoCenterY in 0..recyclerView.bottom

        if (isThresholdCrossed != isPlayerVisible) {
            if (isThresholdCrossed) {
                playerAdapter.resume()
            } else {
                playerAdapter.pause()
                playerAdapter.showControls(true)
            }
        }

        isPlayerVisible = isThresholdCrossed
    }

    /**
     * The callback runs before the index is cleared, so it can still read
     * clickedVideoAdapterIndex.
     */
    fun resetHover() {
        resetHoverPosition()
        onHoverResetAction?.invoke()
        clickedVideoAdapterIndex = -1
    }
}
