/*
 * Shows a modal dialog with one single-line text field that starts out holding currentUrl. The
 * edited text lives only in the dialog's local state and is passed to onApply when the confirm
 * button is pressed. The cancel button, the back key and a tap outside the dialog all call
 * onDismiss. The text is passed on exactly as typed, with no trimming or validation.
 */
package com.torneren.android.app.feature_settings.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.torneren.android.app.feature_settings.R

@Composable
internal fun FeatureUrlDialog(
    currentUrl: String = "",
    onDismiss: () -> Unit = {},
    onApply: (String) -> Unit = {},
) {
    // The remember call has no key, so if currentUrl changes while the dialog stays on screen, the
    // field keeps its earlier text. The text resets only when the dialog leaves the composition
    // and comes back.
    var urlInput by remember { mutableStateOf(currentUrl) }
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("feature_url_dialog"),
        title = {
            Text(stringResource(R.string.dialog_feature_url_title))
        },
        text = {
            OutlinedTextField(
                value = urlInput,
                onValueChange = { urlInput = it },
                singleLine = true,
                modifier = androidx.compose.ui.Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.dialog_cancel))
            }
        },
        confirmButton = {
            TextButton(
                onClick = { onApply(urlInput) },
            ) {
                Text(stringResource(R.string.dialog_feature_url_open_button))
            }
        },
        properties = DialogProperties(
            dismissOnClickOutside = true,
            dismissOnBackPress = true,
        ),
    )
}
