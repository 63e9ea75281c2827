/*
 * Shows Nativo ads in article lists only when the user has not opted out of data sale under CCPA.
 * The constructor reads the opt-out once. If the user has not opted out, it registers the ad,
 * video and landing-page classes with the SDK. initAllSections then sets up one section per ad
 * item. setFooterAd asks the SDK to fill each footer view. Both use section ids from
 * buildSectionId.
 */
package com.torneren.android.feature_article_details.ui.nativo

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.domain.model.ArticleContent
import com.torneren.android.feature_article_details.domain.model.ArticleNativoAd
import net.sydalor.sdk.NativoSDK
import net.sydalor.sdk.NtvSectionAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class NativoInfiniteScrollHelper(
  private val context: Context,
  private val baseUrl: String?,
) : KoinComponent {

  /**
   * Koin resolves this lazily, but init reads it straight away, so a CCPARepository binding must
   * exist before this helper is built.
   */
  private val ccpaRepositoryLazy = inject<CCPARepository>()
  /**
   * Fixed at construction, so this instance never sees a later change to the opt-out.
   */
  private val adsEnabled: Boolean

  init {
    val hasUserOptedOutOfSale = ccpaRepositoryLazy.value.hasUserOptedOutOfSale()
    adsEnabled = !hasUserOptedOutOfSale

    if (!hasUserOptedOutOfSale) {
      Timber.tag(LOG_TAG)
        .d("registering Nativo ads.")

      NativoSDK.registerClassForNativeAd(NativoNativeAd::class.java)
      NativoSDK.registerClassForVideoAd(NativoVideoAd::class.java)
      NativoSDK.registerClassForLandingPage(NativoSponsoredPageActivity::class.java)
    } else {
      Timber.tag(LOG_TAG)
        .d("User opted out of sale. Not initializing Nativo SDK.")
    }
  }

  /**
   * With a baseUrl of B, category weather gives Bweather and category sports gives Bnews. A null
   * baseUrl gives null, and both callers then skip the ad.
   */
  fun buildSectionId(ad: ArticleNativoAd): String? {
    val adCategory = ad.adCategory
    // Every category other than weather maps to the news section.
    baseUrl ?: return null
    return if (adCategory != "weather") baseUrl + "news" else baseUrl + adCategory
  }

  fun initAllSections(
    contents: Collection<ArticleContent>,
    nativoAdapter: NtvSectionAdapter,
  ) {
    if (!adsEnabled) {
      return
    }

    // Each ad item makes its own initSection call, so two ads with the same category set up the
    // same section id twice.
    contents
      .filterIsInstance<ArticleNativoAd>()
      .forEach {
        val sectionId = buildSectionId(it)
        if (sectionId != null) {
          val msg = "initSection nativo: $sectionId"
          Timber.tag(LOG_TAG)
            .d(msg)
          NativoSDK.initSectionWithAdapter(nativoAdapter, sectionId, context)
        }
      }
  }

  fun setFooterAd(
    itemView: View,
    recycler: RecyclerView?,
    nativoAd: ArticleNativoAd,
    index: Int,
  ) {
    val sectionId = buildSectionId(nativoAd)
    // isPlaced is false when ads are off, there is no section id or there is no recycler.
    // Otherwise it is the SDK's placement result, and setVisible makes the footer's visibility
    // follow it.
    val isPlaced = if (adsEnabled && sectionId != null && recycler != null) {
      NativoSDK.placeAdInView(
        itemView,
        recycler,
        sectionId,
        index,
      )
    } else {
      false
    }
    itemView.setVisible(isPlaced)
  }

}
