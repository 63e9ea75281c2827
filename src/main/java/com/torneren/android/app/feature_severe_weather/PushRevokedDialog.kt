/*
 * Shows a modal that cannot be cancelled, built from a string resource that takes the app name,
 * with the name and a few fixed words passed for bolding. The window is sized as a fraction of the
 * screen. onOkButtonClicked runs only from the OK button, just before the dialog closes, while the
 * quit button closes it without calling back. The app name resource id comes from a
 * StationResourceResolver injected through Koin and is read in onCreate.
 */
package com.torneren.android.app.feature_severe_weather

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import com.torneren.android.app.feature_severe_weather.databinding.ModalPushRevokedBinding
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.kotlinextensions.makeWordsBold
import torneren.android.feature_common.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushRevokedDialog(
    context: Context,
    val onOkButtonClicked: () -> Unit
) : Dialog(context), KoinComponent {
    lateinit var binding: ModalPushRevokedBinding
    val stationResourceResolver by inject<StationResourceResolver>()

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(1)

        // Transparent window background, so only the inflated layout is drawn, not the default
        // dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = ModalPushRevokedBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // Back press and outside taps do not close it; only the two buttons below dismiss the
        // dialog.
        setCancelable(false)
        val metrics = DisplayMetrics()
        window?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val height = metrics.heightPixels
        val width = metrics.widthPixels

        // Size the dialog relative to the screen
        val params = window?.attributes
        // Truncated screen fractions: a 1080 x 2400 px display gives a 918 x 1800 px dialog.
        params?.width = (width * 0.85).toInt()
        params?.height = (height * 0.75).toInt()
        // Assigning the attributes back is what applies the new width and height to the window.
        window?.attributes = params

        val appName = this.context.getString(stationResourceResolver.appNameResId)
        val wordsToBold = listOf("Notifications", appName, "\"ON\"")

        val content1 = makeWordsBold(
            this.context.getString(R.string.push_revoked_modal_content_1, appName),
            wordsToBold
        )

        binding.pushRevokedModalContent1.text = content1

        // Closes without invoking onOkButtonClicked.
        binding.modalQuit.setOnClickListener { dismiss() }
        binding.pushRevokedModalOkBt.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            onOkButtonClicked()
            dismiss()
        }
    }
}
