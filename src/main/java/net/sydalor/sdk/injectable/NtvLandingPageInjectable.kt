package net.sydalor.sdk.injectable

import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import java.util.Date

/**
 * Landing page views; the content web view is required, every header view is optional.
 */
interface NtvLandingPageInjectable : NtvInjectable {
        val previewImageView: ImageView?
        val previewTextLabel: TextView?
        val titleLabel: TextView?
        val authorImageView: ImageView?
        val authorNameLabel: TextView?
        val dateLabel: TextView?

        val contentWebView: WebView
        /**
         * Null is accepted for the share url.
         */
        fun setShareUrl(shareUrl: String?)

        /**
         * Implement this method to set content scrolling availability
         * @return True for scrolling, false for no scrolling
         */
        fun contentWebViewShouldScroll(): Boolean

        /**
         * Receives a possibly null date and may return null.
         */
        fun formatDate(date: Date?): String?

        /**
         * Triggered when the content has finished loading in the webview
         */
        fun contentWebViewOnPageFinished()

        /**
         * Triggered when the content has encountered an error loading in the webview
         */
        fun contentWebViewOnReceivedError(description: String?)
}
