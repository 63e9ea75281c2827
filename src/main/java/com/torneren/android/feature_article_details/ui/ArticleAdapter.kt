/*
 * Renders an article as a RecyclerView list of typed content blocks. Each content subclass maps to
 * an ArticleViewType, which picks the holder to create and the setup call used to bind it. The
 * adapter also receives the Nativo SDK's section callbacks, rebinding or hiding items and opening
 * links or landing pages in response. Web content holders are kept out of the shared recycled
 * pool; a ViewCacheExtension serves them back from webviewHolderCache by position. addAll must be
 * called to fill the list, and each call passes the new items to nativoHelper.
 */
package com.torneren.android.feature_article_details.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.ViewCache
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.domain.model.ArticleCommerce
import com.torneren.android.feature_article_details.domain.model.ArticleSelvitoPlayer
import com.torneren.android.feature_article_details.domain.model.ArticleContent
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
import com.torneren.android.feature_article_details.domain.model.DatavizHeader
import com.torneren.android.feature_article_details.domain.model.GalleryHeader
import com.torneren.android.feature_article_details.domain.model.ImageHeader
import com.torneren.android.feature_article_details.domain.model.MapHeader
import com.torneren.android.feature_article_details.domain.model.VideoHeader
import com.torneren.android.feature_article_details.ui.nativo.NativoInfiniteScrollHelper
import com.torneren.android.feature_article_details.ui.revcontent.RevContentViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.ArticleMrecAdViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.CommerceViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.SelvitoViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.DetailWebViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.EmbeddedGalleryListItemViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.EmbeddedImageViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.EmbeddedMediaViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.GrafViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.ListicleViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.ProductGalleryViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.DatavizHeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.GalleryHeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.ImageHeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.MapHeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.VideoHeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.RelatedViewHolder
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.NtvSectionAdapter
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvInjectableType
import net.sydalor.sdk.utils.NativoViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * adCache is handed to every Mrec holder, and webviewHolderCache is keyed by adapter position.
 * onItemDisplayedAction is optional and runs after each successful bind.
 */
class ArticleAdapter(
    private val activity: ArticleDetailActivity,
    private val nativoHelper: NativoInfiniteScrollHelper,
    private val adCache: ViewCache<@Position Int>,
    private val webviewHolderCache: ViewCache<@Position Int>,
    private val onItemDisplayedAction: ((position: Int, holder: RecyclerView.ViewHolder) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), NtvSectionAdapter, KoinComponent {

    /**
     * Set only while the adapter is attached. While it is null, positionIsVisible returns false
     * and setFooterAd receives null.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * The only backing list, appended to only by addAll. Adapter positions index straight into it,
     * and the two view caches use those same positions as keys.
     */
    private val contents: MutableList<ArticleContent> = mutableListOf()
    /**
     * Resolved lazily through Koin, on the first link or commerce click.
     */
    private val navigator: INavigator by inject()

    /**
     * Appends items and announces only the new range. With 5 items present and 3 added, start is 5
     * and count is 3, so positions 5..7 are inserted. An empty collection notifies a zero-length
     * range.
     */
    fun addAll(collection: Collection<ArticleContent>) {
        val start = contents.size
        val count = collection.size
        contents.addAll(collection)
        notifyItemRangeInserted(start, count)
        // Runs after the list and notification are updated, and receives only the newly added
        // items, not the whole list.
        nativoHelper.initAllSections(collection, this)
    }

    /**
     * The SDK's location is treated as an adapter position. Rebinding it runs the ArticleNativoAd
     * branch of onBindViewHolder again.
     */
    override fun didAssignAdToLocation(
        location: Int,
        adData: NtvAdData,
        inSection: String,
        container: ViewGroup
    ) {
        Timber.tag(LOG_TAG).d("nativo didAssignAdToLocation. inSection: $inSection; adData: $adData")
        // refresh recycler view for item changes
        notifyItemChanged(location)
    }

    override fun didPlaceAdInView(
        view: View,
        adData: NtvAdData,
        injectable: NtvInjectable,
        atLocation: Int,
        inSection: String,
        container: ViewGroup
    ) {
        Timber.tag(LOG_TAG).d("nativo didPlaceAdInView adData:$adData")
    }

    /**
     * The view is hidden only when a location is given. A null inView makes this a no-op, and the
     * matching content entry stays in the list either way.
     */
    override fun didFailAd(
        inSection: String,
        atLocation: @Position Int?,
        inView: View?,
        container: ViewGroup?,
        error: Throwable?
    ) {
        Timber.tag(LOG_TAG).d("nativo onFail inSection:$inSection")

        atLocation?.let {
            inView?.setVisible(false)
        }
    }

    /**
     * Rebinds every Mrec and web content item so their holders run setup again. Rebinding a web
     * item also re-stores its view in webviewHolderCache. The work grows with the length of
     * contents.
     */
    fun onActivityStart() {
        contents
            .forEachIndexed { index, content ->
                if (content is ArticleRectangularAd || content is ArticleWebContent) {
                    notifyItemChanged(index)
                }
            }
    }

    override fun didReceiveAd(didGetFill: Boolean, inSection: String) {
        Timber.tag(LOG_TAG).d("nativo didReceiveAd. didGetFill: $didGetFill; inSection: $inSection")
    }

    /**
     * The URL opens through the injected navigator, with the activity as context.
     */
    override fun needsDisplayClickOutURL(url: String, inSection: String, container: ViewGroup) {
        Timber.tag(LOG_TAG).d("nativo needsDisplayClickOutURL sectionUrl:$url")
        navigator.launchBrowser(activity, url)
    }

    /**
     * The intent comes from the SDK and is started unchanged on the hosting activity.
     */
    override fun needsDisplayLandingPage(
        landingPageIntent: Intent,
        inSection: String,
        container: ViewGroup
    ) {
        activity.startActivity(landingPageIntent)
    }

    /**
     * Returns null for every template type, location and section, so no injectable class is
     * registered.
     */
    override fun <T : NtvInjectable?> registerInjectableClassForTemplateType(
        injectableType: NtvInjectableType,
        atLocation: Int?,
        inSection: String?
    ): Class<T>? = null

    override fun getItemCount(): Int {
        return contents.size
    }

    /**
     * Besides keeping the reference, this configures web view reuse. That setup applies to each
     * RecyclerView this adapter is attached to.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView

        // web views are never handed to the shared pool; they are served from the holder cache instead
        recyclerView.recycledViewPool.setMaxRecycledViews(ArticleViewType.Webview.value, 0)
        // Only the Webview type is answered from the cache, looked up by position. Returning null
        // for other types makes RecyclerView fall back to its normal pool and onCreateViewHolder.
        // A web view bound at position 4 is therefore offered back only when position 4 is laid
        // out again.
        recyclerView.setViewCacheExtension(object : RecyclerView.ViewCacheExtension() {
            override fun getViewForPositionAndType(
                recycler: RecyclerView.Recycler,
                position: Int,
                type: Int
            ): View? {
                return if (type == ArticleViewType.Webview.value) {
                    webviewHolderCache.get(position)
                } else {
                    null
                }
            }
        })
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Walks backward from index, inclusive, to 0, and returns the nearest ArticleHeader. Indices
     * past the end yield null from getItem and are skipped. With a header at 2 and index 10, the
     * header at 2 is returned. A negative index returns null at once.
     */
    fun getFirstHeaderBeforeIndex(index: Int): ArticleHeader? {
        var i = index
        while (-1 < i) {
            getItem(i)?.let {
                if (it is ArticleHeader) {
                    return it
                }
            }
            i--
        }
        return null
    }

    /**
     * Returns false when detached, when the layout manager is not a LinearLayoutManager, when the
     * view is off-window, or when the position is outside contents. Otherwise the position is
     * tested against the visible range. If nothing is visible, both finds return
     * RecyclerView.NO_POSITION (-1), and the range -1..-1 contains no valid position.
     */
    fun positionIsVisible(position: Int): Boolean {
        val lm = recyclerView?.layoutManager as? LinearLayoutManager ?: return false
        val rv = recyclerView
        return if (rv != null && rv.isAttachedToWindow &&
            position in 0..(contents.size - 1)
        ) {
            try {
                val firstIndex = lm.findFirstVisibleItemPosition()
                val lastIndex = lm.findLastVisibleItemPosition()
                position in firstIndex..lastIndex
            } catch (e: Exception) {
                Timber.tag(LOG_TAG).e(e, "Mysterious crash")
                false
            }
        } else false
    }

    /**
     * Null content and any subclass not listed fall back to Embed. For such content the Embed
     * branch of onBindViewHolder requires ArticleEmbeddedMedia, so binding reaches the throwing
     * else branch.
     */
    internal fun getArticleViewType(articleContent: ArticleContent?): ArticleViewType = when (articleContent) {
        is MapHeader -> ArticleViewType.MapHeader
        is VideoHeader -> ArticleViewType.VideoHeader
        is ImageHeader -> ArticleViewType.ImageHeader
        is GalleryHeader -> ArticleViewType.GalleryHeader
        is DatavizHeader -> ArticleViewType.DatavizHeader
        is ArticleWebContent -> ArticleViewType.Webview
        is ArticleParagraph -> ArticleViewType.Graf
        is ArticleRectangularAd -> ArticleViewType.Mrec
        is ArticleNativoAd -> ArticleViewType.NativoAd
        is ArticleRevContentAd -> ArticleViewType.RevContentAd
        is ArticleSelvitoPlayer -> ArticleViewType.SelvitoPlayer
        is ArticleImage -> ArticleViewType.Image
        is ArticleListicleItem -> ArticleViewType.ListicleItem
        is ArticleGalleryItem -> ArticleViewType.GalleryListEmbed
        is ArticleRelatedContent -> ArticleViewType.Related
        is ArticleEmbeddedMedia -> ArticleViewType.Embed
        is ArticleCommerce -> ArticleViewType.Commerce
        is ArticleProductGallery -> ArticleViewType.ProductGallery
        else -> ArticleViewType.Embed
    }

    /**
     * Out-of-range positions give null instead of throwing. onBindViewHolder indexes contents
     * directly and does not rely on this.
     */
    fun getItem(position: @Position Int): ArticleContent? {
        return contents.getOrNull(position)
    }

    /**
     * The int handed to RecyclerView is the enum's value. onCreateViewHolder turns it back with
     * getFromValue, so the two mappings must stay in step.
     */
    override fun getItemViewType(position: @Position Int): Int {
        return getArticleViewType(getItem(position)).value
    }

    /**
     * The when covers every enum constant, so there is no else branch. Header holders also receive
     * this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val articleViewType = ArticleViewType.getFromValue(viewType)
        val activity = activity
        return when (articleViewType) {
            ArticleViewType.MapHeader -> MapHeaderViewHolder.create(parent, this, activity)
            ArticleViewType.ImageHeader -> ImageHeaderViewHolder.create(parent, this, activity)
            ArticleViewType.GalleryHeader -> GalleryHeaderViewHolder.create(parent, this, activity)
            ArticleViewType.VideoHeader -> VideoHeaderViewHolder.create(parent, this, activity)
            ArticleViewType.DatavizHeader -> DatavizHeaderViewHolder.create(parent, this, activity)
            ArticleViewType.Graf -> GrafViewHolder.create(parent, activity)
            ArticleViewType.Webview -> DetailWebViewHolder.create(parent)
            ArticleViewType.Embed -> EmbeddedMediaViewHolder.create(parent, activity)
            ArticleViewType.GalleryListEmbed -> EmbeddedGalleryListItemViewHolder.create(
                parent,
                activity
            )

            ArticleViewType.Image -> EmbeddedImageViewHolder.create(parent, activity)
            ArticleViewType.Mrec -> ArticleMrecAdViewHolder.create(parent, activity, adCache)
            ArticleViewType.NativoAd -> NativoViewHolder(parent.context)
            ArticleViewType.RevContentAd -> RevContentViewHolder.create(parent)
            ArticleViewType.SelvitoPlayer -> SelvitoViewHolder.create(parent, activity)
            ArticleViewType.ListicleItem -> ListicleViewHolder.create(parent, activity)
            ArticleViewType.Related -> RelatedViewHolder.create(parent, activity)
            // Commerce holders get a click callback instead of the activity. The callback routes
            // item links through the navigator.
            ArticleViewType.Commerce -> CommerceViewHolder.create(parent, ::onCommerceItemClicked)
            ArticleViewType.ProductGallery -> ProductGalleryViewHolder.create(parent, activity)
        }
    }

    internal fun onCommerceItemClicked(item: ArticleCommerce.Item) {
        navigator.launchBrowser(activity, item.linkUrl)
    }

    /**
     * Each branch requires both the content type and the holder type to match. Any other pair logs
     * and throws IllegalArgumentException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: @Position Int) {
        val content = contents[position]

        when {
            content is MapHeader && holder is MapHeaderViewHolder -> holder.setupView(content)
            content is GalleryHeader && holder is GalleryHeaderViewHolder -> holder.setupView(
                content
            )

            content is ImageHeader && holder is ImageHeaderViewHolder -> holder.setupView(content)
            content is VideoHeader && holder is VideoHeaderViewHolder -> holder.setupView(content)
            content is DatavizHeader && holder is DatavizHeaderViewHolder -> holder.setupView(
                content
            )

            content is ArticleParagraph && holder is GrafViewHolder -> holder.setupView(content)
            content is ArticleRelatedContent && holder is RelatedViewHolder -> holder.setupView(
                content
            )

            content is ArticleRectangularAd && holder is ArticleMrecAdViewHolder -> holder.setup(
                position,
                content
            )

            content is ArticleEmbeddedMedia && holder is EmbeddedMediaViewHolder -> holder.setup(
                content
            )

            content is ArticleImage && holder is EmbeddedImageViewHolder -> holder.setupView(content)
            content is ArticleListicleItem && holder is ListicleViewHolder -> holder.setupView(
                content
            )

            content is ArticleProductGallery && holder is ProductGalleryViewHolder -> holder.setupView(
                content
            )

            content is ArticleSelvitoPlayer && holder is SelvitoViewHolder -> holder.setupView(
                content
            )

            // The flag is true only for the first item in a run of gallery items. For [paragraph,
            // gallery, gallery], position 1 gets true and position 2 gets false. A gallery item at
            // position 0 gets false.
            content is ArticleGalleryItem && holder is EmbeddedGalleryListItemViewHolder -> holder.setup(
                content,
                position > 0 && getItem(position - 1) !is ArticleGalleryItem
            )

            // The raw item view, the current RecyclerView (possibly null) and the position are
            // passed to the helper, which does the ad placement.
            content is ArticleNativoAd && holder is NativoViewHolder -> {
                val contentView = holder.itemView
                nativoHelper.setFooterAd(contentView, recyclerView, content, position)
            }

            content is ArticleRevContentAd && holder is RevContentViewHolder -> holder.setup(content)
            // Stores the bound view under its position. getViewForPositionAndType returns it from
            // there later, because the pool keeps none for this type.
            content is ArticleWebContent && holder is DetailWebViewHolder -> {
                holder.setupView(content)
                webviewHolderCache.set(position, holder.itemView)
            }

            content is ArticleCommerce && holder is CommerceViewHolder -> holder.setupView(content)

            else -> {
                Timber.tag(LOG_TAG).d("uh oh...")
                throw IllegalArgumentException("Unknown Viewholder type: $holder")

            }
        }

        // Reached only after a matching branch, since the else branch throws first.
        onItemDisplayedAction?.invoke(position, holder)
    }

    /**
     * Web holders pause when they leave the window and resume on re-attach below. Other holder
     * types are ignored.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is DetailWebViewHolder) {
            holder.pause()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is DetailWebViewHolder) {
            holder.resume()
        }
    }

    /**
     * Only header holders get a recycle hook. Web holders are never recycled through the pool
     * because its limit for their type is 0.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is HeaderViewHolder<*>) {
            holder.onViewRecycled()
        }
    }
}
