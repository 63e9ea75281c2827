/*
 * Shows an update prompt through an inner AlertDialog styled with UpdateDialogStyle, titled with
 * the app name, whose positive button runs onOkPressed.
 */
package com.torneren.android.feature_app_update.presentation

import android.app.Dialog
import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.torneren.android.feature_app_update.R

internal class DialogAppUpdate(context: Context, appName: String, internal val onOkPressed: () -> Unit) :
    Dialog(context) {

    private val alertDialog = AlertDialog.Builder(context, R.style.UpdateDialogStyle)
        .setTitle(context.getString(R.string.app_update_description, appName))
        .setOnDismissListener {
            // Dismissing the inner alert also dismisses this wrapping Dialog, so the two stay in
            // step.
            dismiss()
        }
        .setPositiveButton(R.string.app_update_cta) { _, _ ->
            onOkPressed.invoke()
        }.create()

    fun showAppUpdateDialog() {
        alertDialog.show()
    }
}
