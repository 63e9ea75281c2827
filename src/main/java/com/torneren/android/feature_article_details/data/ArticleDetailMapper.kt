/*
 * Turns a fetched DetailContent into a ContentDetails made of one header plus a flat list of
 * display items. map first builds the header through toArticleHeader, then asks
 * ChildContentExtractor for the child contents, passing whether the app config enables Selvito,
 * and converts each child with a type-based when. The header also serves as context for children:
 * rectangular ads receive it and related items receive its meta. The app config is read from
 * AppConfigManager when map runs, so Selvito and footer ad choices follow whatever config is
 * loaded at that moment. A child of an unhandled type throws and fails the whole mapping.
 */
package com.torneren.android.feature_article_details.data

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.model.content.Article
import com.elnefen.magnumapi.network.model.content.SelvitoPlayer
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.Dataviz
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.FooterAd
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.Graf
import com.elnefen.magnumapi.network.model.content.HtmlContent
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.Listicle
import com.elnefen.magnumapi.network.model.content.LiveVideo
import com.elnefen.magnumapi.network.model.content.Mrec
import com.elnefen.magnumapi.network.model.content.ProductGallery
import com.elnefen.magnumapi.network.model.content.Related
import com.elnefen.magnumapi.network.model.content.Video
import com.elnefen.magnumapi.network.model.content.WebviewContent
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.getURLWithProtocol
import com.torneren.android.feature_article_details.domain.model.ArticleCommerce
import com.torneren.android.feature_article_details.domain.model.ArticleSelvitoPlayer
import com.torneren.android.feature_article_details.domain.model.ArticleEmbeddedMedia
import com.torneren.android.feature_article_details.domain.model.ArticleGalleryItem
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.domain.model.ArticleImage
import com.torneren.android.feature_article_details.domain.model.ArticleListicleItem
import com.torneren.android.feature_article_details.domain.model.ArticleNativoAd
import com.torneren.android.feature_article_details.domain.model.ArticleParagraph
import com.torneren.android.feature_article_details.domain.model.ArticleProductGallery
import com.torneren.android.feature_article_details.domain.model.ArticleRectangularAd
import com.torneren.android.feature_article_details.domain.model.ArticleRelatedContent
import com.torneren.android.feature_article_details.domain.model.ArticleRevContentAd
import com.torneren.android.feature_article_details.domain.model.ArticleWebContent
import com.torneren.android.feature_article_details.domain.model.ContentDetails
import com.torneren.android.feature_article_details.domain.model.DatavizHeader
import com.torneren.android.feature_article_details.domain.model.GalleryHeader
import com.torneren.android.feature_article_details.domain.model.ImageHeader
import com.torneren.android.feature_article_details.domain.model.MapHeader
import com.torneren.android.feature_article_details.domain.model.VideoHeader

/**
 * Holds only its two collaborators as read-only fields, so each map call depends on its arguments
 * and the current app config, and one instance can map many contents.
 */
internal class ArticleDetailMapper(
  private val childContentExtractor: ChildContentExtractor,
  private val appConfigManager: AppConfigManager,
) {

  /**
   * viciniEligibility is forwarded to the top header and to related items only; nested article,
   * listicle and dataviz children always get false.
   */
  fun map(source: DetailContent, viciniEligibility: Boolean): ContentDetails {
    // The header is built before the children because Mrec children embed it and Related children
    // take its meta.
    val broker = toArticleHeader(source, viciniEligibility)
    // Read once here and reused for the Selvito flag and for every SelvitoPlayer child.
    val appConfig = appConfigManager.appConfig
    // A missing app config or missing selvito section counts as disabled, so no Selvito child is
    // requested.
    val shouldDisplaySelvito = appConfig?.selvito?.enabled ?: false

    // The mapped list follows this list one to one, so display order is decided by the extractor.
    val childContentList: List<Content> = childContentExtractor.buildChildContentList(
      source,
      shouldDisplaySelvito,
    )
    // Branch order matters because when takes the first match: Listicle, Dataviz and Article are
    // DetailContent too, as they are passed to toArticleHeader, so their branches must stay above
    // the DetailContent branch, which would otherwise turn them into embedded media.
    val mappedChildren = childContentList.map { child ->
      when (child) {
        is Listicle -> toArticleHeader(child, false)
        is Dataviz -> toArticleHeader(child, false)
        is Article -> toArticleHeader(child, false)
        is WebviewContent -> {
          // A missing html becomes an empty string; the isListicle flag is true only when the
          // direct parent is a Listicle.
          val html = child.html ?: ""
          val height = child.height
          val isListicle = child.parent is Listicle
          ArticleWebContent(html, isListicle, height)
        }
        is Graf -> ArticleParagraph(child.text ?: "")
        is HtmlContent -> ArticleParagraph(child.title ?: "", child.url)
        is Mrec -> ArticleRectangularAd(broker)
        is CommerceContent -> {
          // Each media entry becomes one item with a null title or link URL replaced by an empty
          // string; a missing img or img URL yields an empty imageUrl.
          val items = child.media.map {
            ArticleCommerce.Item(
              title = it.title.orEmpty(),
              linkUrl = it.link_url.orEmpty(),
              imageUrl = it.img?.url.orEmpty(),
            )
          }
          ArticleCommerce(child.title, items)
        }
        is FooterAd -> {
          // Reads the config again rather than using the appConfig captured above; a null config,
          // or a revcontent_enabled that is false or null, falls through to the Nativo ad.
          val revContentConfig = appConfigManager.appConfig
          if (revContentConfig?.revcontent_enabled == true) {
            val domain = revContentConfig.domain
            // Bare domains are turned into an https URL, prefixed with "www." when missing
            val widgetId = if (domain.isNullOrEmpty()) {
              ""
            } else {
              val normalizedDomain = domain.trim()
              if (normalizedDomain.startsWith("http://") || normalizedDomain.startsWith("https://")) {
                normalizedDomain
              } else {
                val prefixed = if (normalizedDomain.startsWith("www.")) normalizedDomain else "www." + normalizedDomain
                "https://" + prefixed
              }
            }
            // The normalized URL is what the RevContent ad receives as its widget id; a null or
            // empty domain passes an empty string.
            ArticleRevContentAd(widgetId)
          } else {
            // The Nativo fallback carries the footer's ad category, or an empty string when meta
            // or ad_cat is missing.
            ArticleNativoAd(child.meta?.ad_cat ?: "")
          }
        }
        is SelvitoPlayer -> ArticleSelvitoPlayer(
          child.meta?.ad_cat.orEmpty(),
          child.meta?.url ?: "",
          appConfig,
        )
        is Related -> ArticleRelatedContent(
          child.coid,
          child.title.orEmpty(),
          child.related_type == ContentType.video,
          child.image,
          child.related_type,
          viciniEligibility,
          broker.meta,
          child.source,
        )
        is ProductGallery -> ArticleProductGallery(
          child.products.makeSafe().map {
            // Each product field defaults to an empty string when null; link becomes vendorUrl and
            // url becomes productUrl.
            ArticleProductGallery.ProductItem(
              id = it.id.orEmpty(),
              title = it.title.orEmpty(),
              originalPrice = it.originalPrice.orEmpty(),
              price = it.price.orEmpty(),
              vendorUrl = it.link.orEmpty(),
              productUrl = it.url.orEmpty(),
              image = it.image.orEmpty(),
            )
          },
        )
        is Image -> {
          // Images are split by their direct parent: inside a Listicle they become numbered
          // listicle items, inside a Gallery they become gallery items, and anywhere else
          // standalone images.
          if (child.parent is Listicle) {
            // The number is shown unless listicle_hide_number is set, so item 3 gives "3" while a
            // hidden one gives null; the description prefers caption and falls back to dek, then
            // empty. Only this branch passes the shop link through getURLWithProtocol.
            ArticleListicleItem(
              listicleItemNumber = if (!child.listicle_hide_number) child.listicle_item_number.toString() else null,
              title = child.headline.orEmpty(),
              description = child.caption ?: child.dek.orEmpty(),
              crops = child.crops?.values.makeSafe(),
              source = child.copyright.orEmpty(),
              videoContent = null,
              shopNowTitle = child.slide_image_link_title.orEmpty(),
              shopNowLink = getURLWithProtocol(child.slide_image_link ?: ""),
            )
          } else if (child.parent is Gallery) {
            ArticleGalleryItem(
              crops = child.crops?.values.makeSafe(),
              title = child.headline.orEmpty(),
              caption = child.caption.orEmpty(),
              shopNowTitle = child.slide_image_link_title.orEmpty(),
              shopNowLink = child.slide_image_link.orEmpty(),
            )
          } else {
            ArticleImage(
              crops = child.crops?.values.makeSafe(),
              altText = child.alt_text.orEmpty(),
              caption = child.caption.orEmpty(),
              copyright = child.copyright.orEmpty(),
              shopNowTitle = child.slide_image_link_title.orEmpty(),
              shopNowLink = child.slide_image_link.orEmpty(),
            )
          }
        }
        is DetailContent -> {
          // Detail children inside a Listicle become listicle items that carry the whole content
          // as videoContent, with empty source and shop fields; elsewhere they become embedded
          // media, typed GALLERY only for a Gallery and VIDEO for Video, LiveVideo and any other
          // DetailContent.
          when {
            child.parent is Listicle ->
              ArticleListicleItem(
                listicleItemNumber = if (!child.listicle_hide_number) child.listicle_item_number.toString() else null,
                title = child.headline.orEmpty(),
                description = child.caption ?: child.dek.orEmpty(),
                crops = child.image?.crops?.values.makeSafe(),
                source = "",
                shopNowTitle = "",
                shopNowLink = "",
                videoContent = child,
              )
            else -> ArticleEmbeddedMedia(
              magnumContent = child,
              title = child.title.orEmpty(),
              image = child.image,
              type = when (child) {
                is Gallery -> ArticleEmbeddedMedia.EmbeddedMediaType.GALLERY
                is Video, is LiveVideo -> ArticleEmbeddedMedia.EmbeddedMediaType.VIDEO
                else -> ArticleEmbeddedMedia.EmbeddedMediaType.VIDEO
              },
            )
          }
        }
        else -> error("Tried to map an invalid content: $child")
      }
    }
    // Header and children are returned together, with the children in the extractor's order.
    return ContentDetails(broker, mappedChildren)
  }

  /**
   * Holds the header builder so that it needs no mapper state; it is used both for the top content
   * and for nested article, listicle and dataviz children.
   */
  private companion object {
    /**
     * Picks one header subtype for a content and copies the shared fields into it; string fields
     * fall back to empty, and publicationDate is null when hide_display_date is set.
     */
    fun toArticleHeader(
      source: DetailContent,
      viciniEligibility: Boolean,
    ): ArticleHeader {
      // Copied into a local val so the map != null check below smart-casts it to non-null for
      // geoMap.
      val map = source.map

      fun toGalleryHeader(content: DetailContent, gallery: Gallery): GalleryHeader {
        return GalleryHeader(
          coid = content.coid,
          meta = content.meta,
          nextCoidsToFetch = content.next_v2.makeSafe(),
          type = content.type,
          section = content.section.orEmpty(),
          workType = content.work_type.orEmpty(),
          articleTitle = content.title.orEmpty(),
          subtitle = content.subtitle.orEmpty(),
          showViciniEligibility = viciniEligibility,
          branding = content.branding,
          publicationDate = if (content.hide_display_date) null else content.pub_date,
          author = content.author,
          topImage = content.image,
          shareUrl = content.share_url.orEmpty(),
          header = content.header,
          uuid = content.uuid.orEmpty(),
          gallery = gallery,
        )
      }

      fun toImageHeader(content: DetailContent, copyright: String): ImageHeader {
        return ImageHeader(
          coid = content.coid,
          uuid = content.uuid.orEmpty(),
          meta = content.meta,
          nextCoidsToFetch = content.next_v2.makeSafe(),
          type = content.type,
          section = content.section.orEmpty(),
          workType = content.work_type.orEmpty(),
          articleTitle = content.title.orEmpty(),
          subtitle = content.subtitle.orEmpty(),
          showViciniEligibility = viciniEligibility,
          branding = content.branding,
          publicationDate = if (content.hide_display_date) null else content.pub_date,
          author = content.author,
          topImage = content.image,
          shareUrl = content.share_url.orEmpty(),
          header = content.header,
          topImageCopyright = copyright,
        )
      }

      fun toVideoHeader(content: DetailContent, topMedia: DetailContent): VideoHeader {
        return VideoHeader(
          coid = content.coid,
          uuid = content.uuid.orEmpty(),
          meta = content.meta,
          nextCoidsToFetch = content.next_v2.makeSafe(),
          type = content.type,
          section = content.section.orEmpty(),
          workType = content.work_type.orEmpty(),
          articleTitle = content.title.orEmpty(),
          subtitle = content.subtitle.orEmpty(),
          showViciniEligibility = viciniEligibility,
          branding = content.branding,
          publicationDate = if (content.hide_display_date) null else content.pub_date,
          author = content.author,
          topImage = content.image,
          shareUrl = content.share_url.orEmpty(),
          header = content.header,
          videoContent = topMedia,
        )
      }
      // The header kind follows the content type and, for articles, the kind of top media
      return when {
        // Checks run in order and the first hit wins: a Dataviz gets a dataviz header even if it
        // has a map, and a map wins over gallery or article top media for any other type.
        source is Dataviz -> {
          DatavizHeader(
            coid = source.coid,
            uuid = source.uuid.orEmpty(),
            meta = source.meta,
            nextCoidsToFetch = source.next_v2.makeSafe(),
            type = source.type,
            section = source.section.orEmpty(),
            workType = source.work_type.orEmpty(),
            articleTitle = source.title.orEmpty(),
            subtitle = source.subtitle.orEmpty(),
            showViciniEligibility = viciniEligibility,
            branding = source.branding,
            publicationDate = if (source.hide_display_date) null else source.pub_date,
            author = source.author,
            topImage = source.image,
            shareUrl = source.share_url.orEmpty(),
            header = source.header,
          )
        }
        // MapHeader is built without topImage and carries the map as geoMap instead.
        map != null -> {
          MapHeader(
            coid = source.coid,
            uuid = source.uuid.orEmpty(),
            meta = source.meta,
            nextCoidsToFetch = source.next_v2.makeSafe(),
            type = source.type,
            section = source.section.orEmpty(),
            workType = source.work_type.orEmpty(),
            articleTitle = source.title.orEmpty(),
            subtitle = source.subtitle.orEmpty(),
            showViciniEligibility = viciniEligibility,
            branding = source.branding,
            publicationDate = if (source.hide_display_date) null else source.pub_date,
            author = source.author,
            shareUrl = source.share_url.orEmpty(),
            header = source.header,
            geoMap = map,
          )
        }
        // A Gallery source is passed as both the header content and its own gallery.
        source is Gallery -> toGalleryHeader(source, source)
        // For articles the header fields still come from the article itself; only the gallery slot
        // is filled from top_media.
        source is Article && source.top_media is Gallery ->
          toGalleryHeader(source, source.top_media as Gallery)
        source is Article && source.top_media is Image ->
          toImageHeader(source, (source.top_media as Image).copyright.orEmpty())
        // Any other DetailContent top media becomes the video content of a VideoHeader.
        source is Article && source.top_media is DetailContent ->
          toVideoHeader(source, source.top_media as DetailContent)
        source is Article && source.top_media == null ->
          toImageHeader(source, "")
        else -> toVideoHeader(source, source)
      }
    }
  }
}
