/*
 * Turns each install-state update into an AppUpdateResult sent to a producer's channel. A
 * DOWNLOADED status becomes Downloaded, carrying the manager. Every other status becomes
 * InProgress, carrying the raw state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_RECEIVER_TYPE")

package net.sydalor.android.rn

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.tryOffer
import kotlinx.coroutines.channels.ProducerScope

public class InstallStateChannelListener(
    private val scope: ProducerScope<AppUpdateResult>,
    private val manager: AppUpdateManager,
) : InstallStateUpdatedListener {

  override fun onStateUpdate(installState: InstallState) {
    when (installState.installStatus()) {
      // tryOffer is called from a plain callback, so it sends without suspending; a result that
      // cannot be delivered is not retried.
      InstallStatus.DOWNLOADED ->
          scope.tryOffer(AppUpdateResult.Downloaded(manager))
      else -> scope.tryOffer(AppUpdateResult.InProgress(installState))
    }
  }
}
