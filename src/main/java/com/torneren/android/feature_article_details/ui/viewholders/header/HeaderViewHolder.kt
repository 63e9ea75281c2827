/*
 * Abstract RecyclerView holder that binds an article header model into a shared header layout,
 * with subclasses extending setupView and onViewRecycled. setupView stores the item in currentItem
 * and hides the optional views through reset. It then fills type, title, subtitle, date, author,
 * branding and legal header, showing each view only when it has content. It also launches the
 * banner ad load on the activity's onStopScope, which reads currentItem and the adapter position,
 * so currentItem must be set before that launch.
 */
package com.torneren.android.feature_article_details.ui.viewholders.header

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.CallSuper
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.elnefen.magnumapi.network.model.content.Image
import com.torneren.android.app.ads_analytics.BOTTOM_BANNER
import com.torneren.android.app.ads_analytics.getPgTypeForContentType
import com.torneren.android.app.ads_analytics.setupAd
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.UriUtils
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.display.getDisplayDimensions
import com.torneren.android.app.utils.displayBranding
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.utils.setStringWithHrefs
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.feature_article_details.databinding.ArticleDetailHeaderBinding
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.ui.ArticleAdapter
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import torneren.android.feature_common.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ViewHolder class for a RecyclerView that will display the header section of a story. It holds all the header views
 * and binds data to them.
 */
abstract class HeaderViewHolder<T : ArticleHeader>(
    val binding: ArticleDetailHeaderBinding,
    val articleAdapter: ArticleAdapter,
    val activity: ArticleDetailActivity
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        /**
         * Adapter position of the first story; only headers after it show the next-story label.
         */
        protected const val DEFAULT_POSITION = 0
    }

    /**
     * Koin's inject is lazy, so the navigator is resolved on first use, not when the holder is
     * built.
     */
    val navigator: INavigator by inject()
    internal val analyticsManager: FirebaseAnalyticsManager by inject()
    /**
     * Fixed US locale keeps month names and the AM/PM marker in English whatever the device
     * locale.
     */
    private val dateFormat = SimpleDateFormat("h:mm a z MMM dd, yyyy", Locale.US)
    /**
     * Set at the start of setupView; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentItem: T

    init {
        // Set once per holder in init rather than in setupView, so rebinding never replaces this
        // listener.
        binding.viciniEligibilityView.root.setOnClickListener {
            navigator.startWebViewActivity(it.context, it.context.getString(R.string.vicini_deals), UriUtils.VICINI_ELIGIBILITY)
        }
    }

    @CallSuper
    open fun onViewRecycled() {
    }

    /**
     * Clears the data and hides views in preparation to display new data
     */
    fun ArticleDetailHeaderBinding.reset() {
        // Hides views that setupView only shows under conditions, so a recycled holder shows
        // nothing left over from its previous item.
        listOf(
            detailHeaderTopHeader.imageCopyrightTv,
            articleTitleTv,
            articleSubtitleTv,
            articleAuthorImg,
            detailBrandingImg,
            detailBrandingTv,
            htvMapView,
            detailHeaderTopHeader.headerOverlayContainer,
            articleLegalHeader,
            legalHeaderTopDivider,
            legalHeaderBottomDivider,
        ).forEach { view -> view.isVisible = false }
        // The top image is visible by default with no tap action; subclasses may set one again
        // after calling super.
        topImageContainer.isVisible = true
        topImageContainer.setOnClickListener(null)
        // Set the title back to the default text color
        articleTitleTv.setTextColor(Color.BLACK)

        detailHeaderTopHeader.setHasEnlargeImageIcon(false)

    }

    /**
     * Helper method for setting the content of images.
     * @param imageView the SimpleDraweeView to configure with the image
     * @param image the Image object to configure the SimpleDraweeView with
     * @param width the max width dimension (in pixels) to use when finding the best crop for the resource module
     * @return true if a crop of the image was found, false otherwise
     */
    fun setImageAndAdjustVisibility(
        context: Context,
        imageView: SimpleDraweeView,
        image: Image?,
        width: Int
    ): Boolean {
        // A null crop means no image is shown and the method returns false.
        val bestCrop = CropSelectionUtils.getBestCrop(image, width)
        ImageUtils.setImage(imageView, bestCrop, true)
        val hasImage = bestCrop != null
        imageView.setVisible(hasImage)

        // ifBlank turns blank alt text into null so the default description is used, for a missing
        // image as well.
        imageView.contentDescription = image?.alt_text
            ?.ifBlank { null }
            ?: context.getString(R.string.default_image_desc)
        return hasImage
    }

    /**
     * Binds the given header content to the header views.
     */
    @CallSuper
    open fun setupView(content: T) {
        // Assigned first because the ad coroutine launched below reads currentItem.
        currentItem = content

        binding.reset()
        setupNextStoryLabel()
        // The coroutine reads currentItem and bindingAdapterPosition when it runs, not when it is
        // launched.
        setMobileAdhesionAdIfNotFastScrolling()

        // Story Type
        binding.articleWorkTypeTv.run {
            text = currentItem.workType
            setVisible(currentItem.workType.isNotBlank())
        }

        // Article Title and Subtitle
        binding.articleTitleTv.run {
            text = currentItem.articleTitle
            setVisible(currentItem.articleTitle.isNotBlank())
        }
        binding.articleSubtitleTv.run {
            text = currentItem.subtitle
            setVisible(currentItem.subtitle.isNotBlank())
        }

        // Date
        val timestamp = currentItem.publicationDate
        // A null publication date hides the date line instead of showing an empty one.
        if (timestamp == null)
            binding.articleDateTv.isVisible = false
        else {
            binding.articleDateTv.text =
                binding.root.context.getString(
                    com.torneren.android.feature_article_details.R.string.article_updated_date,
                    dateFormat.format(timestamp)
                )
            binding.articleDateTv.isVisible = true
        }

        binding.viciniEligibilityView.root.setVisible(currentItem.showViciniEligibility)

        // Author
        val authorContext = binding.root.context
        val authorToUse = currentItem.author
        // Captures the author at bind time; a tap does nothing when there is no author.
        val articleAuthorListener = View.OnClickListener { authorToUse?.let { navigator.startAuthorDetailActivity(authorContext, it) } }

        val dimension = authorContext.resources.getDimensionPixelSize(R.dimen.author_image_dimension)

        binding.articleAuthorImg.run {
            setImageAndAdjustVisibility(authorContext, this, authorToUse?.img, dimension)
            setOnClickListener(articleAuthorListener)
        }
        binding.articleAuthorNameTv.run {
            val authorNameText = authorToUse?.name.orEmpty()
            text = authorNameText
            setVisible(authorNameText.isNotBlank())
            // Passing null when the name is blank removes a listener left from an earlier bind.
            setOnClickListener(articleAuthorListener.takeIf { authorNameText.isNotBlank() })
        }
        binding.articleAuthorTitleTv.run {
            val authorTitleText = authorToUse?.title.orEmpty()
            text = authorTitleText
            // INVISIBLE, unlike GONE, keeps the title's space in the layout when it is blank.
            visibility = if (authorTitleText.isNotBlank()) View.VISIBLE else View.INVISIBLE
        }

        // Branding
        val articleBranding = currentItem.branding
        displayBranding(articleBranding, binding.detailBrandingTv, binding.detailBrandingImg)
        // Falls back to an empty string in the description when there is no branding text.
        binding.detailBrandingImg.contentDescription = binding.detailBrandingImg.resources.getString(
            R.string.story_branding_desc,
            articleBranding?.text.orEmpty()
        )

        // Only collection values exactly "ecommerce" or "credit-card" count; a null meta or
        // collection gives null, which == true turns into false.
        val isWiredStory = currentItem.meta?.collection?.run {
            this == "ecommerce" || this == "credit-card"
        } == true
        // The text is always set, but the header and both dividers are shown only for those
        // collections.
        binding.articleLegalHeader.setStringWithHrefs(activity, currentItem.header)
        binding.articleLegalHeader.setVisible(isWiredStory)
        binding.legalHeaderTopDivider.setVisible(isWiredStory)
        binding.legalHeaderBottomDivider.setVisible(isWiredStory)
    }

    val screenWidthPx: Int
        get() = activity.getDisplayDimensions().width

    fun setupNextStoryLabel() {
        // Position 0 hides the label and position 1 shows it; NO_POSITION (-1) is not above 0, so
        // it hides it too.
        binding.nextStoryLabel.setVisible(bindingAdapterPosition > DEFAULT_POSITION)
    }

    fun setMobileAdhesionAdIfNotFastScrolling() {
        activity.onStopScope.launch {
            setMobileAdhesionAd(activity, currentItem, bindingAdapterPosition)
        }
    }

    /**
     * Loads the header banner ad into the ad container, reusing an existing ad view if there is one.
     */
    fun setMobileAdhesionAd(activity: HTVActivity, header: ArticleHeader, position: Int) {
        // Position 0 maps to ad slot "1"; every other value, including -1, maps to "2".
        val adPosition = if (position == 0) "1" else "2"
        // Reuses an ad view left in the container by an earlier bind instead of building a new
        // one.
        val existingAdView = binding.articleHeaderAdContainer.children
            .firstOrNull { it is AdManagerAdView } as? AdManagerAdView
        // Falls back to "article" when the content type has no page-type mapping.
        val pgType = getPgTypeForContentType(header.type) ?: "article"
        // INVISIBLE keeps the container's space while the ad loads; onAdLoaded shows it again.
        binding.articleHeaderAdContainer.isInvisible = true
        // The position is the cache key, so headers at the same position share one cached ad.
        setupAd(
            activity,
            cacheKey = position,
            recycledAdView = existingAdView,
            adContainer = binding.articleHeaderAdContainer,
            adSizes = BOTTOM_BANNER,
            pos = adPosition,
            pgType = pgType,
            meta = header.meta,
            onAdLoaded = { binding.articleHeaderAdContainer.isVisible = true }
        )
    }
}
