/*
 * Binds a Nativo native ad into the article_detail_nativo_ad layout for the SDK. bindViews looks
 * up the views first, and the overridden properties then pass them to the SDK to fill title,
 * author, preview text, image and date. The author image and ISI content views are returned as
 * null. Dates are formatted as month, day and year, without the author byline prepended.
 */
package com.torneren.android.feature_article_details.ui.nativo

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.R
import net.sydalor.sdk.injectable.NtvNativeAdInjectable
import timber.log.Timber
import java.util.Date

internal class NativoNativeAd : NtvNativeAdInjectable {

  /**
   * Set in bindViews. Reading this or any view property below before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var itemView: View

  private lateinit var nativoSponsoredTV: TextView
  private lateinit var nativoAdAuthorNameTv: TextView
  private lateinit var nativoAdTitleTv: TextView
  private lateinit var nativoAdImg: ImageView
  private lateinit var nativoAdPreviewTv: TextView
  private lateinit var nativoAdDateTv: TextView
  private lateinit var adChoicesIV: ImageView

  override fun bindViews(v: View) {
    Timber.tag(LOG_TAG)
      .d("bindViews")
    this.itemView = v
    // requireViewById throws if the inflated layout lacks the id, so these ids must match
    // article_detail_nativo_ad.
    nativoSponsoredTV = itemView.requireViewById(R.id.nativoSponsoredTV)
    nativoAdAuthorNameTv = itemView.requireViewById(R.id.nativoAdAuthorNameTv)
    nativoAdTitleTv = itemView.requireViewById(R.id.nativoAdTitleTv)
    nativoAdImg = itemView.requireViewById(R.id.nativoAdImg)
    nativoAdPreviewTv = itemView.requireViewById(R.id.nativoAdPreviewTv)
    nativoAdDateTv = itemView.requireViewById(R.id.nativoAdDateTv)
    adChoicesIV = itemView.requireViewById(R.id.nativoAdChoicesIV)
  }

  override val authorLabel get() = nativoAdAuthorNameTv

  override val adChoicesImageView get() = adChoicesIV

  override val authorImageView: ImageView? get() = null

  override val dateLabel get() = nativoAdDateTv

  override val isiContentView: FrameLayout? get() = null

  override fun getLayout(context: Context) = R.layout.article_detail_nativo_ad

  override val previewImageView get() = nativoAdImg

  override val previewTextLabel get() = nativoAdPreviewTv

  /**
   * A null date gives null instead of a formatted string.
   */
  override fun formatDate(date: Date?) =
    date?.let { HtvDateUtils.getMonthDayYearDate(it, null) }

  override val shouldPrependAuthorByline get() = false

  /**
   * The sponsored label is made visible whatever isSponsored holds, and nothing here hides it
   * again.
   */
  override fun displaySponsoredIndicators(isSponsored: Boolean) {
    nativoSponsoredTV.visibility = View.VISIBLE
  }

  override val titleLabel get() = nativoAdTitleTv

  override val view get() = itemView
}
