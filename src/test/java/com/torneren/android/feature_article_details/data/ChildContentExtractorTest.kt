/*
 * Unit-tests ChildContentExtractor.buildChildContentList with hand-built content models. A
 * listicle becomes numbered rows with ads between them. An article's paragraphs are followed by
 * commerce, player and footer ad rows, depending on its fields and the selvitoEnabled flag.
 */
package com.torneren.android.feature_article_details.data

import com.elnefen.magnumapi.network.model.content.Article
import com.elnefen.magnumapi.network.model.content.CommerceMediaStub
import com.elnefen.magnumapi.network.model.content.CommerceStub
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.FooterAd
import com.elnefen.magnumapi.network.model.content.Graf
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.Listicle
import com.elnefen.magnumapi.network.model.content.Mrec
import com.elnefen.magnumapi.network.model.content.SelvitoPlayer
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The article body is flattened into the rows the article screen shows, in its order. */
class ChildContentExtractorTest {

    private val extractor = ChildContentExtractor()

    @Test
    fun listicleItemsAreNumberedCountingDownWithAnMrecAfterEveryThirdAndWebviewsCaptioned() {
        // Five items, one of which (a graf) yields no row. countdown = 1 gives descending numbers,
        // and hide_list_number = 1 sets listicle_hide_number on every row, per the assertions
        // below.
        val listicle = Listicle(
            items = listOf(
                Content(type = ContentType.video, headline = "one"),
                Content(type = ContentType.graf, headline = "not renderable"),
                Content(type = ContentType.webview, headline = "two", caption = "cap"),
                Content(type = ContentType.image, headline = "three"),
                Content(type = ContentType.video, headline = "four"),
            ),
            countdown = 1,
            hide_list_number = 1,
        )

        val rows = extractor.buildChildContentList(listicle, selvitoEnabled = false)

        // Traced: video one (4), then webview two as a webview row plus an Image row carrying its
        // caption (both 3), then image three (2). An Mrec follows the third rendered item, then
        // video four (1), and the graf produces no row.
        assertEquals(
            listOf(ContentType.video, ContentType.webview, ContentType.image, ContentType.image, ContentType.mrec, ContentType.video),
            rows.map { it.type },
        )
        // The countdown starts at the number of renderable items, skipped items left out.
        assertEquals(listOf(4, 3, 3, 2, 1), rows.filter { it !is Mrec }.map { it.listicle_item_number })
        val caption = rows[2] as Image
        assertEquals("two" to "cap", caption.headline to caption.caption)
        // Every non-ad row holds the listicle itself as parent, compared by identity rather than
        // equality.
        assertTrue(rows.filter { it !is Mrec }.all { it.listicle_hide_number && it.parent === listicle })
    }

    @Test
    fun articleGetsCommerceThenSelvitoOnlyWithoutItsOwnVideoAndTheFooterLast() {
        // Each article has one paragraph, commerce titled Deals with the given media, and ad_cat
        // news in its meta.
        fun article(topMedia: Content?, media: List<CommerceMediaStub>) =
            Article(top_media = topMedia, commerce = CommerceStub("Deals", media)).apply {
                grafs = listOf(Graf("Rain."))
                meta = Meta(ad_cat = "news")
            }

        // No top media, one commerce item and selvitoEnabled true give paragraph, commerce, player
        // and footer in that order, and the footer carries the article's meta.
        val plain = extractor.buildChildContentList(article(null, listOf(CommerceMediaStub(title = "Boots"))), selvitoEnabled = true)
        assertEquals(listOf(Graf::class, CommerceContent::class, SelvitoPlayer::class, FooterAd::class), plain.map { it::class })
        assertEquals("Deals", (plain[1] as CommerceContent).title)
        assertEquals("news", plain.last().meta?.ad_cat)

        // A video top media with an empty commerce list leaves only the paragraph and the footer,
        // with no player and no commerce row.
        val withVideo = extractor.buildChildContentList(article(Content(type = ContentType.video), emptyList()), selvitoEnabled = true)
        assertEquals(listOf(Graf::class, FooterAd::class), withVideo.map { it::class })
    }
}
