package net.sydalor.android.debuginfo

import android.view.View
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.ui.debug.DebugInfoActivity
import com.torneren.android.app.utils.kotlinextensions.copyToClipboard

/**
 * Copies one of the IDs shown in [DebugInfoActivity] to the clipboard.
 * [kind]: 0 = Firebase instance ID, 1 = Braze device ID, anything else = Braze notification ID.
 */
class CopyIdClickListener(
    val activity: DebugInfoActivity,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every kind other than 0 or 1, including negative values, falls through to the Braze
        // notification ID.
        when (kind) {
            0 -> {
                // Copies the text currently shown, so if the Firebase lookup failed, the error
                // message is what gets copied.
                activity.binding.firebaseInstanceIdText.copyToClipboard()
                // All three branches show the same toast, which says nothing about which ID was
                // copied.
                activity.showHtvToast(activity.getString(R.string.debug_info_copied_to_clipboard))
            }
            1 -> {
                activity.binding.brazeDeviceIdText.copyToClipboard()
                activity.showHtvToast(activity.getString(R.string.debug_info_copied_to_clipboard))
            }
            else -> {
                activity.binding.brazeNotificationIdText.copyToClipboard()
                activity.showHtvToast(activity.getString(R.string.debug_info_copied_to_clipboard))
            }
        }
    }
}
