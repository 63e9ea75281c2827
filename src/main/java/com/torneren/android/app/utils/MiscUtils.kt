package com.torneren.android.app.utils

import android.content.Context
import android.net.Uri
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.torneren.android.app.utils.kotlinextensions.setImage
import com.elnefen.magnumapi.network.model.content.support.BrandingStub
import torneren.android.feature_common.R

/**
 * Hides the branding text view and image view -- and passed in theme property contains at least
 * theme image or theme text, then shows the branding views with the respective image or text.
 *
 * @param branding theme branding
 * @param brandingTextView branding text view (shows `branding_text`)
 * @param brandingDraweeView branding image (shows `branding logo`)
 */
fun displayBranding(
    branding: BrandingStub?,
    brandingTextView: TextView,
    brandingDraweeView: SimpleDraweeView,
    useWhite: Boolean = false
) {
    // Both views start hidden so a missing or empty branding leaves nothing stale on screen.
    brandingTextView.isVisible = false
    brandingDraweeView.isVisible = false

    branding ?: return
    val context: Context = brandingTextView.context ?: return

    // The logo takes priority: when a logo exists the text view stays hidden even if text is also
    // present.
    if (!branding.logo.isNullOrEmpty()) {
        // load the theme logo
        if (useWhite) {
            // In white mode the white logo is used when present, otherwise the normal logo.
            brandingDraweeView.setImage(
                (branding.logo_white?.takeIf { it.isNotEmpty() } ?: branding.logo.orEmpty()).toUri(),
                shouldTryResize = false
            )
            // Resets alpha in case a recycled view was dimmed earlier.
            brandingDraweeView.imageAlpha = 255 // fully visible; 0 transparent
        } else {
            brandingDraweeView.setImage(branding.logo.orEmpty().toUri(), shouldTryResize = false)
        }

        brandingDraweeView.isVisible = true

        // configure appropriate content description for the logo
        if (!branding.text.isNullOrEmpty()) {
            brandingDraweeView.contentDescription =
                context.getString(R.string.branding_desc, branding.text)
        } else {
            brandingDraweeView.contentDescription =
                context.getString(R.string.branding_placeholder_desc)
        }

    } else if (!branding.text.isNullOrEmpty()) {
        // if there is only text, then just load branding text
        brandingTextView.isVisible = true
        brandingTextView.text = branding.text
        // The colour is only set for white mode; otherwise the view keeps whatever colour it
        // already had.
        if (useWhite) brandingTextView.setTextColor(context.getColor(R.color.white))
    }
}
