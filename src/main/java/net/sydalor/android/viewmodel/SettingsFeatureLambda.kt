/*
 * Builds a suspend block that ignores its scope and calls applyApiMode on the view model with
 * "feature" when run.
 */
package net.sydalor.android.viewmodel

import com.torneren.android.app.feature_settings.presentation.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

fun settingsFeatureLambda(viewModel: SettingsViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.applyApiMode("feature")
}
