package com.torneren.android.app.feed.views.webview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WebviewUnit
import com.torneren.android.app.databinding.UnitWebviewBinding
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

class FeedWebViewHolder(private val binding: UnitWebviewBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.webview.setShouldOverrideUrlLoading(true)
    }

    /**
     * Called when this view is recycled. Pauses the WebView if it is
     * not already paused.
     */
    fun onViewRecycled() {
        // Only pause if running, so repeated recycles do not issue extra pause calls.
        if (!binding.webview.isPaused()) {
            binding.webview.onPause()
            Timber.tag(LOG_TAG).d("WebView paused on recycle")
        }
        Timber.tag(LOG_TAG).d("WebView state reset on recycle")
    }

    fun setupView(unit: WebviewUnit) {
        // Check if URL is null or blank
        val url = unit.url.takeIf { !it.isNullOrBlank() }
        // Null, empty or blank URLs all land here; the view is blanked first so content from a
        // previous bind does not stay visible in a recycled holder.
        if (url == null) {
            Timber.tag(LOG_TAG).w("WebView unit has empty url, skipping load (unit=$unit)")
            // Clear the WebView and hide it if no valid URL
            binding.webview.loadUrl("about:blank")
            binding.webview.visibility = View.GONE
            return
        }

        // Show WebView when binding a new view
        binding.webview.visibility = View.VISIBLE

        Timber.tag(LOG_TAG).d("WebView unit setupView called with url: $url")

        // Ensure the WebView is in a valid state before loading content
        if (binding.webview.isPaused()) {
            // A holder paused in onViewRecycled must be resumed before reuse, or the new page may
            // not run.
            binding.webview.onResume()
            Timber.tag(LOG_TAG).d("WebView resumed before loading content")
        }

        // Reset WebView state before loading new content
        binding.webview.loadUrl("about:blank")

        // Posted so the real URL loads after the blank page request, not in the same frame,
        // keeping the old content from briefly showing.
        binding.webview.post { binding.webview.loadUrl(url) }
    }

    companion object {
        fun create(parent: ViewGroup): FeedWebViewHolder {
            return FeedWebViewHolder(
                UnitWebviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
