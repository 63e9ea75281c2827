package net.sydalor.android.er

import android.view.View
import com.torneren.android.app.customview.PermissionRevokedDialog

/**
 * Click listener for the buttons of a [PermissionRevokedDialog]: mode 0 only dismisses the
 * dialog, any other mode opens the app's system settings first.
 */
class PermissionRevokedClickListener(
    val dialog: PermissionRevokedDialog,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                // Settings are opened before dismissing, while the dialog's context is still at
                // hand.
                this.dialog.navigator.value.openAppSystemSettings(this.dialog.getContext()
                )
                this.dialog.dismiss()
            }
        }
    }
}
