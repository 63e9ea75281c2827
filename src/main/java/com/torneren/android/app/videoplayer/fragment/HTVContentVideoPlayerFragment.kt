/*
 * Plays the videos of a content item's playlist and builds each pre-roll ad tag. A coid is loaded
 * off the UI thread, while a `DetailContent` goes straight through `DetailContentMapper` into
 * `loadMedia`, with the error view shown for an empty playlist. For pre-roll,
 * `getUnprocessedPrerollTag` takes the tag from the playlist, or for a recommendation item from
 * its fetched details, filtered by the user's CCPA sale opt-out. `processAdTag` then adds an
 * `artid` query parameter, then Amazon bidding cust params, then OpenWrap cust params. A failed
 * bidding fetch leaves the tag as it was.
 */
package com.torneren.android.app.videoplayer.fragment

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.error
import com.elnefen.android.hub.onFailure
import com.elnefen.android.hub.onSuccess
import com.elnefen.android.hub.value
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.torneren.android.app.ads_analytics.addQueryParameters
import com.torneren.android.app.ads_analytics.formatAdTagCustParams
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.feature_cream.FullVideoRecommendationData
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.AmazonPrerollParamsFetcher
import com.torneren.android.app.videoplayer.DetailContentMapper
import com.torneren.android.app.videoplayer.Playlist
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.openwrap.OpenWrapPrerollParamsFetcher
import com.torneren.android.feature_nowcast.domain.getProperPrerollTag
import org.koin.android.ext.android.inject
import net.sydalor.android.videoplayer2.ContentDetailsFetcher
import net.sydalor.android.videoplayer2.PlayNextItem
import timber.log.Timber
import kotlinx.coroutines.launch

/**
 * This fragment is designed to play a video in the playlist of a content model.
 */
@OptIn(UnstableApi::class)
abstract class HTVContentVideoPlayerFragment : HTVBaseVideoPlayerFragment() {

    /**
     * Shared by the detail mapper and the recommendation pre-roll lookup, so both see the same
     * opt-out state.
     */
    internal val ccpaRepository: CCPARepository by inject()
    internal val contentRepository: ContentRepository by inject()
    private val amazonPrerollParamsFetcher: AmazonPrerollParamsFetcher by inject()
    private val openWrapPrerollParamsFetcher: OpenWrapPrerollParamsFetcher by inject()

    /**
     * Created on first use, so it gets the injected CCPA repository rather than a separate one.
     */
    private val detailContentMapper: DetailContentMapper by lazy{
        DetailContentMapper(ccpaRepository)
    }
    /**
     * Override this method to load playlist and pre-roll
     * If you have a content model.
     * */
    override fun loadContent(data: DetailContent) {
        // Before the view exists, `view?.width` is null and the mapper receives no width.
        val playlist = detailContentMapper.map(data, view?.width)
        // An empty playlist shows the error view and stops before the hook and `loadMedia`.
        // Otherwise the error view is hidden, which clears an error left by an earlier load.
        if(playlist.items.isEmpty()) {
            playerUI.toggleErrorContainer(true)
            return
        } else playerUI.toggleErrorContainer(false)

        // The hook sees the content before playback starts.
        onDetailContentFetchedAndAboutToPlay(data)
        loadMedia(playlist)
    }

    /**
     * Fetches the content with the given coid, then loads its playlist and pre-roll
     */
    fun loadContent(coid: Int) {
        playerUI.toggleLoadingSpinner(true)
        // The details load off the UI thread; the playlist or the error view is shown on the UI
        // dispatcher, and the player's state hides the spinner.
        launch {
            ContentDetailsFetcher(this@HTVContentVideoPlayerFragment, coid).fetch()
        }
    }

    /**
     * Recommendation items carry their own content, so their tag comes from their own details.
     * Every other item uses the playlist's shared tag.
     */
    override suspend fun getUnprocessedPrerollTag(currentPlaylist: Playlist, itemToPlay: PlaylistItem): String? {
        return if(itemToPlay.isRecommendation) {
            getRecommendationPrerollTag(itemToPlay)
        } else {
            currentPlaylist.prerollTag
        }
    }

    /**
     * With no playing item, the tag goes unchanged to the bidding steps. A null tag stays null,
     * but both bidding fetches still run. For a playing `Content` with coid 123, `artid=123` is
     * added to the tag.
     */
    private suspend fun buildPrerollTag(originalAdTag: String?): String? {
        val playingItem = currentPlayingItem
        val processedAdTag = if (playingItem == null) {
            originalAdTag
        } else {
            originalAdTag?.let { adTag ->
                val params = mutableMapOf<String, String>()
                val coid = when (val source = playingItem.sourceContent) {
                    is Content -> source.coid.toString()
                    is FullVideoRecommendationData -> source.creamSourceData.coid.toString()
                    else -> null
                }
                // If the source is neither known type, `artid` is still added, with an empty
                // value.
                params["artid"] = coid ?: ""
                addQueryParameters(adTag, params)
            }
        }

        // Amazon params are merged first, then OpenWrap params into that result, so OpenWrap
        // formatting sees the Amazon params already in place.
        val processedAdTagWithAmazonBiddingParams = processedAdTag.updateWithAmazonParams()
        Timber.tag(LOG_TAG).d("prerollWithAmazonParams:\t$processedAdTagWithAmazonBiddingParams")

        val resultingAdTag = processedAdTagWithAmazonBiddingParams
            .updateWithOpenWrapParams()

        Timber.tag(LOG_TAG).d("prerollWithOpenWrapAndAmazonParams:\t$resultingAdTag")
        return resultingAdTag
    }

    /**
     * Override this method to manipulate the pre-roll URL
     * */
    override suspend fun processAdTag(originalAdTag: String?): String? =
        buildPrerollTag(originalAdTag)

    /**
     * Override this method to receive the detail content
     * so you can do something with it
     * */
    open fun onDetailContentFetchedAndAboutToPlay(content: DetailContent) {}

    /**
     * Handling of the next item runs in a coroutine, so the overlay callback returns at once.
     */
    override fun onAboutToShowNextVideoOverlay(nextItem: PlaylistItem) {
        launch {
            PlayNextItem(this@HTVContentVideoPlayerFragment, nextItem).run()
        }
    }

    /**
     * Returns at once unless the item is a recommendation with an id. On success the details are
     * stored in the item's source object, so later reads of `magnumData` see them. A failure is
     * only logged and leaves any earlier `magnumData` in place.
     */
    internal suspend fun fetchRecommendationDetails(item: PlaylistItem) {
        val recommendationContent = item.sourceContent as? FullVideoRecommendationData ?: return
        val coid = item.id ?: return

        contentRepository.getContentDetails(coid)
            .onSuccess { details ->
                Timber.tag(LOG_TAG).d("Fetched details for recommendation $coid")
                recommendationContent.magnumData = details
            }
            .onFailure {
                Timber.tag(LOG_TAG).w("Failed to fetch recommendation details: $it")
            }
    }

    private suspend fun getRecommendationPrerollTag(item: PlaylistItem): String? {
        // Runs on every call, so each pre-roll request fetches the details again before reading
        // them.
        fetchRecommendationDetails(item) // Populate missing data in play list

        val recommendationContent = item.sourceContent as? FullVideoRecommendationData
        val userHasOptedOutOfSale = ccpaRepository.hasUserOptedOutOfSale()

        // Null when the item is not a recommendation or no details were ever stored, so the
        // pre-roll starts with no tag.
        return recommendationContent?.magnumData?.meta?.getProperPrerollTag(userHasOptedOutOfSale)
    }

    /**
     * On success the fetched params are merged into the receiver's cust params by
     * `formatAdTagCustParams`. On failure the receiver comes back unchanged, so pre-roll still
     * proceeds without Amazon bids.
     */
    private suspend fun String?.updateWithAmazonParams(): String? {
        return when (val result = amazonPrerollParamsFetcher.fetch()) {
            is Either.Right -> {
                val amazonBiddingParams = result.value
                Timber.tag(this@HTVContentVideoPlayerFragment.LOG_TAG)
                    .d("Got Amazon bidding cust params: $amazonBiddingParams")
                formatAdTagCustParams(this, amazonBiddingParams)
            }

            is Either.Left -> {
                Timber.tag(this@HTVContentVideoPlayerFragment.LOG_TAG)
                    .w(result.error, "Failed to get Amazon bidding cust params")
                this
            }
        }
    }

    private suspend fun String?.updateWithOpenWrapParams(): String? {
        return when (val result = openWrapPrerollParamsFetcher.execute()) {
            is Either.Right -> {
                val openWrapBiddingParams = result.value
                when {
                    // An empty params result skips formatting, so the tag is returned exactly as
                    // received.
                    openWrapBiddingParams.isEmpty() -> {
                        Timber.tag(this@HTVContentVideoPlayerFragment.LOG_TAG)
                            .d("got empty OpenWrap bidding params")
                        this // Early exit if there is no cust params to add
                    }

                    else -> {
                        Timber.tag(this@HTVContentVideoPlayerFragment.LOG_TAG)
                            .d("got OpenWrap bidding params:\t$openWrapBiddingParams")
                        formatAdTagCustParams(this, openWrapBiddingParams)
                    }
                }
            }

            is Either.Left -> {
                // A failed fetch is logged with its error, and the tag passes through unchanged.
                Timber.tag(this@HTVContentVideoPlayerFragment.LOG_TAG)
                    .w(result.error, "Failed to get OpenWrap bidding cust params")
                this
            }
        }
    }
}
