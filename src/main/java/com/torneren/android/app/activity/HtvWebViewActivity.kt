/*
 * Shows web content in a WebView, with the mode chosen by intent extras: a URL is loaded directly,
 * an HTML string is rendered against the app's assets, and a numeric content id is resolved
 * through the Api cache to a URL before loading. onCreate reads the extras and then configures the
 * WebView. In URL and id modes it also starts UI-state and event collection and installs a
 * LinkWebViewClient that loads links in the same view. The mutable content field is shared by the
 * loaders, the view model parameters and the back-key handling. A non-blank ad tag turns on an
 * adhesion ad.
 */
package com.torneren.android.app.activity

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.elnefen.magnumapi.network.model.content.HtmlContent
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.databinding.ActivityWebviewBinding
import com.elnefen.magnumapi.network.Success
import com.torneren.android.app.utils.NetworkUtils
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.utils.support.LinkWebViewClient
import com.torneren.android.utils.support.WebViewViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.android.webviewui.EventsCollectingCoroutine
import net.sydalor.android.webviewui.UiStateCollectingCoroutine
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class HtvWebViewActivity : HTVActivity() {
  private val adFragContainerId = R.id.ad_frag_container
  /**
   * lateinit, so any read before onCreate assigns it throws; the id path later overwrites it with
   * the resolved URL.
   */
  internal lateinit var content: String
  internal lateinit var contentType: Type

  /**
   * The WebView callback for the file chooser that is currently open, held until the picker
   * returns; null when none is pending.
   */
  private var filePathCallback: ValueCallback<Array<Uri?>>? = null

  lateinit var binding: ActivityWebviewBinding
  /**
   * Created lazily on first access, so content must already be set; in id mode that access happens
   * when LinkWebViewClient is built, so the view model receives the raw id string, not the later
   * resolved URL.
   */
  val webViewViewModel by viewModel<WebViewViewModel>(parameters = { parametersOf(content) })

  /**
   * A dismissed picker yields null, which is answered with an empty array; in both cases the
   * callback is then cleared so it is answered only once.
   */
  private val mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { if (it == null) filePathCallback?.onReceiveValue(emptyArray()) else filePathCallback?.onReceiveValue(
    arrayOf(it)
  ); filePathCallback = null }

  /**
   * Read from the "arg_type" serializable extra; a missing or mistyped extra maps to UNKNOWN.
   */
  enum class Type {
    URL,
    COID,
    HTML,
    UNKNOWN,
  }

  override val mobileAdhesionAdContainerId: Int
    get() = adFragContainerId

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityWebviewBinding.inflate(layoutInflater)
    setContentView(binding.root)
    handleTopAndBottomInsets(binding.root)

    val appBarTitle = intent.getStringExtra("appBarTitle").orEmpty()
    val appBar = binding.appbar.root
    setSupportActionBar(appBar)

    supportActionBar?.run {
      setHomeButtonEnabled(true)
      setDisplayHomeAsUpEnabled(true)
      setHomeAsUpIndicator(R.drawable.logo_up_indicator)
    }

    binding.appbar.root.apply {
      setAppbarTitle(appBarTitle)
      setShareIconVisibility(false)
    }

    dataType = "channel"
    content = intent.getStringExtra("webLinkContent").orEmpty()
    contentType = (intent.getSerializableExtra("arg_type") as? Type) ?: Type.UNKNOWN

    // Checked before the mode switch, so every mode needs a non-blank webLinkContent, including
    // HTML.
    if (content.isBlank()) {
      Timber.tag(LOG_TAG).e("Missing necessary intent data")
      finish()
      return
    }

    when (contentType) {
      Type.URL -> {
        setupWebview()
        startDataCollection()

        binding.webView.webViewClient = LinkWebViewClient(webViewViewModel) { binding.webView.loadUrl(it) }

        // In URL mode, tapping the error view leaves the screen instead of retrying.
        binding.errorContainer.setOnClickListener {
          onBackPressedDispatcher.onBackPressed()
        }

        // When offline, nothing is loaded and no screen view is sent; only the error view appears.
        if (NetworkUtils.isConnected(this@HtvWebViewActivity)) {
          sendScreenViewAnalytics()
          binding.webView.loadUrl(content)
        } else {
          binding.errorContainer.visibility = View.VISIBLE
        }
      }

      Type.HTML -> {
        setupWebview()
        loadHtmlContent()
      }

      Type.COID -> {
        setupWebview()

        // For example, "123" gives 123, while "12a" or " 7" gives null and closes the screen.
        val coid = content.toIntOrNull()
        if (coid == null) {
          Timber.tag(LOG_TAG).e("Non integer coid received")
          finish()
        } else {
          startDataCollection()

          binding.webView.webViewClient = LinkWebViewClient(webViewViewModel) { binding.webView.loadUrl(it) }

          // Retry hides the error view and repeats the lookup; a repeated failure shows the error
          // view again.
          binding.errorContainer.setOnClickListener {
            binding.errorContainer.visibility = View.GONE
            fetchHtmlContentAndDisplay(coid)
          }

          fetchHtmlContentAndDisplay(coid)
        }
      }

      else -> {
        Timber.tag(LOG_TAG).e("Missing content type")
        finish()
        return
      }
    }

    val adTag = intent.getStringExtra("adTag")

    // The same tag is used both as the ad tag and as the source site.
    if (adTag != null && !adTag.isBlank())
    {
      binding.adFragContainer.visibility = View.VISIBLE
      val meta = Meta(
        ad_dfp_tagV2 = adTag,
        source_site = adTag
      )
      // For example, content "abc" gives the screen name "/BrowserView/abc".
      if (contentType == Type.URL) {
        meta.analytics_screenname = "/BrowserView/$content"
      }
      this.meta = meta
      setupMobileAdhesionAd()
    } else {
      binding.adFragContainer.visibility = View.GONE
    }
  }


  internal fun loadHtmlContent() {
    // The asset base URL lets relative references in the HTML resolve to files bundled in the app.
    binding.webView.loadDataWithBaseURL(
      "file:///android_asset/",
      content,
      "text/html",
      "UTF-8",
      null
    )
    sendScreenViewAnalytics()
  }

  /**
   * Shared by the failed id lookup and the offline case.
   */
  internal fun nothingToShow() {
    binding.errorContainer.visibility = View.VISIBLE
  }

  // Loads the content item for the given id and shows it in the web view.
  private fun fetchHtmlContentAndDisplay(coid: Int) {
    // Runs on the main thread, so the view can be updated directly after the suspending fetch.
    launch(Dispatchers.Main) {
      // Any result that is not a Success carrying HtmlContent becomes null.
      val contentItem = (Api.getInstance().getContentFromCacheOrPut(coid) as? Success<*>)?.data as? HtmlContent

      if (contentItem == null) {
        nothingToShow()
        return@launch
      }

      // A null url becomes an empty string, which is then passed to loadUrl.
      content = contentItem.url.orEmpty()

      if (NetworkUtils.isConnected(this@HtvWebViewActivity)) {
        sendScreenViewAnalytics()
        binding.webView.loadUrl(content)
      } else {
        nothingToShow()
      }
    }
  }

  private fun startDataCollection() {
    // Both collectors run in lifecycleScope, so they are cancelled when the activity is destroyed.
    lifecycleScope.launch { UiStateCollectingCoroutine(this@HtvWebViewActivity) }
    lifecycleScope.launch { EventsCollectingCoroutine(this@HtvWebViewActivity) }
  }

  private fun setupWebview() {
    binding.webView.webChromeClient = object : WebChromeClient() {
      override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri?>>,
        fileChooserParams: FileChooserParams
      ): Boolean {
        // Any earlier pending callback is answered with null before it is replaced, so the WebView
        // is not left waiting on it.
        this@HtvWebViewActivity.filePathCallback?.onReceiveValue(null)
        this@HtvWebViewActivity.filePathCallback =
          filePathCallback
        mediaPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))

        // Returning true tells the WebView that the app will deliver the result through the
        // callback.
        return true
      }
    }

    binding.webView.settings.apply {
      allowFileAccess = true
      allowContentAccess = true
      domStorageEnabled = true
      javaScriptCanOpenWindowsAutomatically = true
      setGeolocationEnabled(true)
      // File access stays on, but pages loaded from file URLs cannot read other files or
      // cross-origin content.
      allowFileAccessFromFileURLs = false
      allowUniversalAccessFromFileURLs = false
      mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }

    val webSettings = binding.webView.settings
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

    try {
      webSettings.setJavaScriptEnabled(true)
    } catch (e: Exception) {
      Timber.tag(LOG_TAG).e(e, "Error enabling JavaScript")
    }

    binding.webView.requestFocus(View.FOCUS_DOWN)

    binding.webView.setOnTouchListener { _, motionEvent ->
      // this keeps the webview from stealing scroll and touch events.
      when (motionEvent.action) {
        // Returning false lets the WebView handle presses and releases; every other action, such
        // as a move, is consumed here and never reaches the WebView.
        MotionEvent.ACTION_DOWN,
        MotionEvent.ACTION_UP,
        -> false
        else -> true
      }
    }
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    // In URL mode with history, back reloads the starting URL instead of stepping back one page;
    // in all other cases the default handling applies.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (binding.webView.canGoBack()) {
        when (contentType) {
          Type.URL -> {
            binding.webView.loadUrl(content)
            return true
          }

          else -> {}
        }
      }
    }
    return super.onKeyDown(keyCode, event)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Up closes the screen, and the item is still passed on to the superclass.
    if (item.itemId == android.R.id.home) {
      finish()
    }
    return super.onOptionsItemSelected(item)
  }

  companion object {
    const val INITIAL_INDEX = 0
  }
}
