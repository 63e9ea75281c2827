/*
 * Activity that the SDK opens as the landing page for a Nativo ad, using the nativo_sponsored_page
 * layout. onCreate hands the activity to NativoSDK.initLandingPage. Through bindViews and the view
 * properties, the SDK gets the title, author name and image, preview image and content web view.
 * No date label, preview text or adhesion container is offered. onStart sets up the shared article
 * toolbar with a disclaimer title and no share icon. The web view callbacks and setShareUrl only
 * log.
 */
package com.torneren.android.feature_article_details.ui.nativo

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.R
import com.torneren.android.feature_article_details.ui.views.ArticleDetailToolbar
import net.sydalor.sdk.NativoSDK
import net.sydalor.sdk.injectable.NtvLandingPageInjectable
import timber.log.Timber
import java.util.Date

internal class NativoSponsoredPageActivity : HTVActivity(), NtvLandingPageInjectable {

  /**
   * Set in bindViews, so the view getters below throw UninitializedPropertyAccessException if read
   * before it runs.
   */
  private lateinit var containerView: View
  private lateinit var nativoTitleTv: TextView
  private lateinit var nativoAuthorNameTv: TextView
  private lateinit var nativoPreviewIV: ImageView
  private lateinit var authorImageIV: ImageView
  private lateinit var nativoWebview: WebView

  override fun bindViews(view: View) {
    containerView = view
    authorImageIV = view.requireViewById(R.id.sp_author_image)
    nativoTitleTv = view.requireViewById(R.id.nativoTitleTv)
    nativoWebview = view.requireViewById(R.id.nativoWebview)
    nativoAuthorNameTv = view.requireViewById(R.id.nativoAuthorNameTv)
    nativoPreviewIV = view.requireViewById(R.id.nativoPreviewIV)
  }

  /**
   * Only logs, so a finished or failed page load changes nothing on screen.
   */
  override fun contentWebViewOnPageFinished() {
    val msg = "contentWebViewOnPageFinished"
    Timber.tag(LOG_TAG)
      .d(msg)
  }

  override fun contentWebViewOnReceivedError(description: String?) {
    val msg = "contentWebViewOnReceivedError: $description"
    Timber.tag(LOG_TAG)
      .d(msg)
  }

  override fun contentWebViewShouldScroll() = false

  /**
   * Together with the null dateLabel, this page offers neither a date view nor a formatted date.
   */
  override fun formatDate(date: Date?): String? = null

  override val authorImageView: ImageView get() = authorImageIV

  override val authorNameLabel: TextView get() = nativoAuthorNameTv

  override val contentWebView: WebView get() = nativoWebview

  override val dateLabel: TextView? get() = null

  override fun getLayout(context: Context) = R.layout.nativo_sponsored_page

  override val mobileAdhesionAdContainerId: Int? get() = null

  override val previewImageView: ImageView get() = nativoPreviewIV

  override val previewTextLabel: TextView? get() = null

  override val titleLabel: TextView get() = nativoTitleTv

  override val view: View get() = containerView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs after super.onCreate, once the base activity setup is done.
    NativoSDK.initLandingPage(this)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // finish is followed by the super call, whose result is returned, so the base class also sees
    // the home item.
    if (item.itemId == android.R.id.home) {
      finish()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onStart() {
    super.onStart()

    // The !! throws NullPointerException if no view with id appbar is present once the activity
    // has started.
    val appBarLayout = findViewById<ArticleDetailToolbar>(R.id.appbar)!!
    // The share icon is hidden, and setShareUrl below only logs the URL it gets.
    appBarLayout.toggleShareIconVisibility(false)
    appBarLayout.setAppbarTitle(
      getString(torneren.android.feature_common.R.string.sponsored_content_disclaimer)
    )
    // The toolbar back arrow goes through onBackPressed, while the home menu item calls finish
    // directly.
    appBarLayout.setBackArrowClickListener {
      onBackPressed()
    }
  }

  override fun setShareUrl(shareUrl: String?) {
    val msg = "setShareUrl: $shareUrl"
    Timber.tag(LOG_TAG)
      .d(msg)
  }

}
