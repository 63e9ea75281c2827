/*
 * Builds the Playlist the video player loads from a content detail item. An article whose top
 * media is itself detail content is unwrapped first. A Video then gives items from its
 * best-fitting flavor crop or from its own playlist entries, and a LiveVideo gives one live item
 * from its stream. The preroll tag comes from the content's meta and the sale opt-out state, and
 * is dropped when show_ads is false. Other types or missing sources end as an empty Playlist with
 * no tag.
 */
package com.torneren.android.app.videoplayer

import com.elnefen.magnumapi.network.model.content.Article
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.LiveVideo
import com.elnefen.magnumapi.network.model.content.Video
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.feature_nowcast.domain.getProperPrerollTag

/**
 * The repository is not cached here; it is asked for the opt-out state each time a preroll tag is
 * built.
 */
class DetailContentMapper(private val ccpaRepository: CCPARepository){
    fun map(data: DetailContent, viewWidth: Int? = null): Playlist {

        // An article with playable top media is mapped through that media
        var mappedContent : Content?
        if ((data as? Article)?.top_media is DetailContent) {
            mappedContent = (data as? Article)?.top_media as DetailContent
            // This writes onto the top media object itself, so the article's nested media carries
            // the article's metadata from now on, and that metadata feeds the preroll tag below.
            mappedContent.meta = (data as Article).top_media_metadata
        }
        else {
            mappedContent = data
        }

        return when (mappedContent) {
            is Video -> {
                if (mappedContent.playlist == null) {
                    // A null viewWidth is passed as 0. With no flavors or no matching crop url,
                    // videoSource stays null and the result falls through to the empty Playlist.
                    val videoSource = mappedContent.flavors?.let { it1 ->
                        CropSelectionUtils.getBestVideoCropForWidth(it1, viewWidth ?: 0)?.url
                    }
                    if (videoSource != null) {
                        // The title falls back from the video to its parent's title, then to an
                        // empty string. The preroll tag is kept only when show_ads is true, else
                        // it is null.
                        Playlist(
                            listOf(
                                PlaylistItem(
                                    mappedContent.title ?: mappedContent.parent?.title ?: "",
                                    mappedContent.dek,
                                    videoSource,
                                    false,
                                    mappedContent.pub_date,
                                    id = mappedContent.coid,
                                    sourceContent = mappedContent,
                                    videoUUID = mappedContent.uuid
                                )
                            ),
                            mappedContent.meta?.let { it.getProperPrerollTag(ccpaRepository.hasUserOptedOutOfSale()) }?.takeIf { mappedContent.show_ads  }
                        )
                    } else null
                } else {
                    // Entries without a url are dropped by mapNotNull.
                    val mappedPlaylist = mappedContent.playlist?.asSequence()?.mapNotNull {
                            it.url?.let { url ->
                                PlaylistItem(it.title.orEmpty(), url = url, isLive = false,
                                    sourceContent = mappedContent, videoUUID = mappedContent.uuid)
                            }
                        }
                        ?.toList()
                    // An empty list still makes a Playlist here: for example, three entries that
                    // all lack a url give zero items but keep the preroll tag.
                    if (mappedPlaylist != null) {
                        Playlist(mappedPlaylist,
                            mappedContent.meta?.let { it.getProperPrerollTag(ccpaRepository.hasUserOptedOutOfSale()) }?.takeIf { mappedContent.show_ads  })
                    } else null
                }
            }

            is LiveVideo -> {
                // Without a stream this branch yields null and the caller gets the empty Playlist,
                // so stream!! below runs only after this check.
                if (mappedContent.stream != null) {
                    Playlist(
                        listOf(
                            PlaylistItem(
                                mappedContent.title ?: "",
                                mappedContent.dek,
                                mappedContent.stream!!,
                                isLive = true,
                                id = mappedContent.coid,
                                sourceContent = mappedContent,
                                videoUUID = mappedContent.uuid
                            )
                        ),
                        mappedContent.meta?.let { it.getProperPrerollTag(ccpaRepository.hasUserOptedOutOfSale()) }?.takeIf { mappedContent.show_ads  }
                    )
                } else null
            }

            else -> null
        }?: Playlist(listOf(), null)
    }
}
