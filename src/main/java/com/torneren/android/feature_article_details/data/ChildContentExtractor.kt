/*
 * Flattens one detail content item into a single ordered list of Content for display. Gallery
 * grafs shown as lists are expanded into their images, and listicle items are filtered, numbered
 * and interleaved with Mrec slots. A commerce block, a Selvito player and a footer ad may then be
 * appended. The single method keeps no state between calls but writes parent, numbering and hide
 * flags into the child objects it receives, so the input objects are changed.
 */
package com.torneren.android.feature_article_details.data

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.model.content.Article
import com.elnefen.magnumapi.network.model.content.SelvitoPlayer
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.FooterAd
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.Listicle
import com.elnefen.magnumapi.network.model.content.LiveVideo
import com.elnefen.magnumapi.network.model.content.Mrec
import com.elnefen.magnumapi.network.model.content.Video
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

/**
 * Has no fields, so one instance can be reused for any number of parents.
 */
@Suppress("SameParameterValue")
class ChildContentExtractor {

    /**
    Expand out complex structures, that would otherwise be nested,
    into a flattened structure.
     */
    fun buildChildContentList(parentContent: DetailContent, selvitoEnabled: Boolean): List<Content> {
        // Order of output: flattened grafs, then listicle items, then commerce, then the Selvito
        // player and footer ad.
        val result: MutableList<Content> = mutableListOf()
        val tempChildList: MutableList<Content> = mutableListOf()

        run {
            for (child in parentContent.grafs.makeSafe()) {
                val normalizedList: List<Content> = when {
                    child is Gallery -> when {
                        // A case-sensitive match on "list" expands the gallery into its images;
                        // any other display value keeps the gallery as one item.
                        child.display.equals("list") -> when (val images = child.images) {
                            // A list gallery with null images contributes nothing, not even the
                            // gallery itself.
                            null -> listOf()
                            else -> images.map { image ->
                                when (image) {
                                    is Image -> image
                                    else -> null
                                }
                            }
                                .mapNotNull { mappedImage: Image? ->
                                    mappedImage?.apply {
                                        // Entries that are not Image are dropped, and each kept
                                        // image points back to its gallery. For example, images
                                        // [Image, Video, Image] yield two items, both with this
                                        // gallery as parent.
                                        parent = child
                                    }
                                }
                        }

                        else -> listOf(child)
                    }

                    else -> listOf(child)
                }
                tempChildList.addAll(normalizedList)
            }


            result.addAll(tempChildList)
        }

        when (parentContent) {
            is Listicle -> {
                // Only the exact value 1 turns on countdown numbering or number hiding; any other
                // value leaves them off.
                val countDown = parentContent.countdown == 1
                val hideNumber = parentContent.hide_list_number == 1

                val renderableTypes = setOf(
                    ContentType.video,
                    ContentType.livevideo,
                    ContentType.image,
                    ContentType.webview
                )
                run {
                    //region listicle
                    val listicleItems: MutableList<Content> = mutableListOf<Content>()
                    val innerNodeList: List<Content>? = parentContent.items
                    // A null items list gives 0 here, and the safe calls below then add no
                    // listicle items.
                    val renderableCount = innerNodeList?.count { it.type in renderableTypes } ?: 0

                    innerNodeList
                        // skip subtypes we can't render before we sequential item numbers
                        ?.filter { it.type in renderableTypes }
                        ?.forEachIndexed { index, subItem ->
                            subItem.listicle_item_number =
                                when {
                                    // Numbering and the countdown start both count only the
                                    // filtered items, so with 5 items of which 4 are renderable
                                    // the countdown runs 4 to 1.
                                    countDown -> renderableCount - index
                                    else -> index + 1
                                }
                            // These three writes change the caller's item objects in place.
                            subItem.listicle_hide_number = hideNumber
                            subItem.parent = parentContent

                            // The webview item keeps its place, and the Image added after it
                            // copies the number assigned just above, so both share one number.
                            if (subItem.type == ContentType.webview) {
                                listicleItems.add(subItem)

                                // a webview item is followed by an Image carrying its headline, caption and numbering
                                listicleItems.add(
                                    Image().apply {
                                        headline = subItem.headline
                                        caption = subItem.caption
                                        listicle_hide_number = hideNumber
                                        listicle_item_number = subItem.listicle_item_number
                                        parent = parentContent
                                    }
                                )
                            } else {
                                listicleItems.add(subItem)
                            }


                            // The Mrec count follows the index of renderable items, not the output
                            // length, so the extra webview Image does not shift it. With 7
                            // renderable items, Mrecs follow the 3rd and 6th; with 6, the list
                            // ends on an Mrec.
                            if ((index + 1) % 3 == 0) {
                                listicleItems.add(Mrec())
                            }
                        }

                    result.addAll(listicleItems)
                }
                //endregion
            }
        }

        when (parentContent) {
            is Article -> {
                // Commerce is read only for Article parents and is added only when its media is
                // non-empty; a null title becomes an empty string.
                parentContent.commerce?.let { commerce ->
                    val media = commerce.media.makeSafe()
                    if (media.isNotEmpty()) {
                        result += CommerceContent(commerce.title.orEmpty(), media)
                    }
                }
            }
        }

        // Any non-null map forces hasVideoPlayer to false below, whatever the content type.
        val map = parentContent.map
        val coid = parentContent.coid


        var hasVideoPlayer: Boolean

        // For an Article, a Gallery or Image top_media counts as no player, any other
        // DetailContent counts as a player, and any other non-null value also counts. A null
        // top_media means no player.
        parentContent.meta.let { meta ->
            hasVideoPlayer = if (map != null) false else when (parentContent) {
                is Video, is LiveVideo -> true
                is Article -> when (val video = parentContent.top_media) {
                    is Gallery, is Image -> false
                    is DetailContent -> true
                    else -> video != null
                }

                else -> false
            }
            // This literal only feeds the debug log line below.
            val parent = "parentContent"


            Timber.tag(LOG_TAG).d (
                "selvito " + "hasVideo: $hasVideoPlayer " + "$parent parentContent coid: $coid"
            )



            // The Selvito player is added only when enabled, when no other video player is
            // present, and when meta exists, so it comes before the footer ad.
            if (selvitoEnabled && !hasVideoPlayer && meta != null) {
                Timber.tag(LOG_TAG).d ("added selvito player to article");
                result += SelvitoPlayer().also {
                    it.meta = meta
                }
            }

            // With meta null, neither the player nor the footer ad is added; otherwise the footer
            // ad is always the last element.
            if (meta != null) result.add(FooterAd().also{
                it.meta = meta
            })
        }


        return result
    }



}
