/*
 * Shows a non-cancelable modal that appears when a permission is revoked. The modal is sized to a
 * fraction of the screen and offers two buttons. onCreate sets up the window first, then inflates
 * the binding, wires both buttons to one listener type told apart by an index, and renders the
 * location disclaimer text as HTML with clickable links. When the rendered text contains a URL,
 * the first one is also offered as an accessibility action that opens it.
 */
package com.torneren.android.app.customview

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.core.view.ViewCompat
import com.torneren.android.app.databinding.ModalPermissionsChangedBinding
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.getUrls
import com.torneren.android.app.utils.kotlinextensions.HtmlListTagHandler
import com.torneren.android.app.utils.kotlinextensions.replaceBrokenHtmlListTags
import com.torneren.android.feature_location_disclaimer.domain.GetLocationDisclaimerInfo
import torneren.android.feature_common.R
import net.sydalor.android.er.PermissionRevokedClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PermissionRevokedDialog(context: Context): Dialog(context), KoinComponent {

    /**
     * Koin resolves this on first use, which is inside onCreate.
     */
    private val getLocationDisclaimerInfo: GetLocationDisclaimerInfo by inject()
    /**
     * The navigator is kept as the Lazy itself, so the INavigator is resolved only when a caller
     * reads its value.
     */
    val navigator: Lazy<INavigator> = inject()
    private lateinit var binding: ModalPermissionsChangedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = ModalPermissionsChangedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With cancel disabled, back and outside taps do not dismiss the dialog, so the two button
        // listeners are the only exits shown here.
        setCancelable(false)
        // For example, a 1080 by 2400 pixel display yields a window of 918 by 1800.
        val displayMetrics = DisplayMetrics()
        window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        val layoutParams: LayoutParams? = window?.attributes
        layoutParams?.width = (width * .85).toInt()
        layoutParams?.height = (height* .75).toInt()
        window?.attributes = layoutParams

        // Both buttons share one listener class. The second argument, 0 for quit and 1 for OK, is
        // what tells the two apart.
        binding.modalQuit.setOnClickListener(PermissionRevokedClickListener(this, 0))
        binding.permissionsChangedModalOkBt.setOnClickListener(PermissionRevokedClickListener(this, 1))

        val locationDisclaimer = getLocationDisclaimerInfo.execute()
        // A null disclaimer becomes an empty string, which renders as empty text.
        val locationDisclaimerConverted: String = locationDisclaimer.disclaimerText.orEmpty()
        // HTML collapses raw newlines, so they are turned into line breaks before parsing.
        val locationDisclaimerHtml = locationDisclaimerConverted.replace("\n", "<br />").replaceBrokenHtmlListTags()
        val disclaimerSpannedText =
            Html.fromHtml(
                locationDisclaimerHtml,
                Html.FROM_HTML_MODE_LEGACY,
                null,
                HtmlListTagHandler(),
            )

        binding.onboardingLocationDisclaimerTV.text = disclaimerSpannedText
        Linkify.addLinks(binding.onboardingLocationDisclaimerTV, Linkify.WEB_URLS)
        // Without this movement method, the link spans would show but would not respond to taps.
        binding.onboardingLocationDisclaimerTV.movementMethod = LinkMovementMethod.getInstance()

        val urls = getUrls(disclaimerSpannedText)
        // Only the first URL is used. When no URL or only a blank one is found, no accessibility
        // action is added.
        val privacyNoticeUrl = urls.firstOrNull()
        if (!privacyNoticeUrl.isNullOrBlank()) {
            val privacyNoticeName = context.getString(R.string.accessibility_open_privacy_notice)
            ViewCompat.addAccessibilityAction(
                binding.onboardingLocationDisclaimerTV,
                privacyNoticeName,
            ){ _, _ ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyNoticeUrl)))
                // Returning true reports the action as handled to the accessibility service.
                return@addAccessibilityAction true
            }
        }
    }
}
