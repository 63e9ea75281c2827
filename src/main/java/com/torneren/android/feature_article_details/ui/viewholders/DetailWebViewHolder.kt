package com.torneren.android.feature_article_details.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elnefen.android.hub.makeSafe
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.databinding.ArticleDetailWebviewBinding
import com.torneren.android.feature_article_details.domain.model.ArticleWebContent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * Renders article embeds either as a direct iframe URL load or as inline HTML.
 */
class DetailWebViewHolder(val webviewBinding: ArticleDetailWebviewBinding):  RecyclerView.ViewHolder(webviewBinding.root), KoinComponent {
  companion object {
    fun create(parent: ViewGroup): DetailWebViewHolder {
      val binding = ArticleDetailWebviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

      return DetailWebViewHolder(binding)
    }
  }
  init {
    webviewBinding.webview.setShouldOverrideUrlLoading(true)
  }

  private val appConfigManager: Lazy<AppConfigManager> = inject()

  /**
   * Holds either the last iframe URL or the last rendered HTML, so rebinding identical content
   * skips a reload.
   */
  private var lastLoadedContent: String? = null

  /**
   * Returns true only when this call actually paused the webview.
   */
  fun pause(): Boolean {
    return if (!webviewBinding.webview.isPaused) {
      webviewBinding.webview.onPause()
      true
    } else {
      false
    }
  }

  /**
   * Returns true only when this call actually resumed the webview.
   */
  fun resume(): Boolean {
    return if (webviewBinding.webview.isPaused) {
      webviewBinding.webview.onResume()
      true
    } else {
      false
    }
  }

  fun setupView(webContent: ArticleWebContent) {
    Timber.tag(LOG_TAG).d("Original html: ${webContent.html}")
    webviewBinding.topMargin.setVisible(webContent.showTopMargin)
    // Extract iframe src URL from html
    val pattern = Regex("""<iframe[^>]*src="(https?://[^"]+)"[^>]*>""")
    // Takes the first http or https src of an iframe tag whose src is double quoted; other forms
    // give null and fall to HTML rendering.
    val iframeSrc = pattern.find(webContent.html)?.groups?.get(1)?.value

    Timber.tag(LOG_TAG).d("Iframe src: $iframeSrc")

    // Check if domain should be rendered as HTML
    val domainList = appConfigManager.value.appConfig?.embed_iframe_domain_list?.android?.makeSafe() ?: emptyList()


    Timber.tag(LOG_TAG).d("Iframe domainList: $domainList")
    // Loads the URL when its domain is not listed for HTML rendering, unless it is the URL last
    // loaded, which is left as it is.
    if (iframeSrc != null && !webviewBinding.webview.shouldIFrameDomainBeRenderedAsHtml(iframeSrc, domainList)) {
      if (iframeSrc != lastLoadedContent) {
        Timber.tag(LOG_TAG).d("Loading Iframe content")
        lastLoadedContent = iframeSrc
        webviewBinding.webview.loadIframeUrl(iframeSrc)
      }
    } else {
      var modifiedHtml = webContent.html
      Timber.tag(LOG_TAG).d("height param value: ${webContent.height}")
      // Apply height from parameter if available
      if (webContent.height != null) {
        // For example a height of 300 turns "height: 50%" into "height:300px" and height="200"
        // into height="300", and any pixel width becomes 100%.
        val heightWithPx = "${webContent.height}px"
        modifiedHtml = modifiedHtml
          // Replace existing height in style attribute
          .replace(Regex("""height:\s*\d+px"""), "height:${heightWithPx}")
          .replace(Regex("""height:\s*\d+%"""), "height:${heightWithPx}")
          // Replace width to 100%
          .replace(Regex("""width:\s*\d+px"""), "width:100%")
          // Replace height attribute if exists
          .replace(Regex("""height="\d+""""), """height="${heightWithPx.removeSuffix("px")}"""")
      }

      Timber.tag(LOG_TAG).d("Modified html: $modifiedHtml")
      // Check if content is different before rendering
      if (modifiedHtml != lastLoadedContent) {
        webviewBinding.webview.renderHtmlContent(modifiedHtml)
        lastLoadedContent = modifiedHtml
      } else {
        Timber.tag(LOG_TAG).d("Content already loaded")
      }

      // Convert the height from dp to pixels and apply it to the webview
      webContent.height?.let { heightDp ->
        val heightPx = webviewBinding.webview.context.resources?.displayMetrics?.density?.let { (it * heightDp).toInt() }
        heightPx?.let {
          Timber.tag(LOG_TAG).d("Setting height: ${heightPx}px")
          webviewBinding.webview.layoutParams.height = it
          webviewBinding.webview.requestLayout()
        }
      }
    }
  }

}
