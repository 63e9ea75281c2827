/*
 * Forwards every install-state update to the channel listener first. It then calls the dispose
 * action with itself when the status is UNKNOWN, DOWNLOADED, FAILED or CANCELED, so the last
 * result reaches the channel before teardown.
 */
package net.sydalor.android.rn

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

public class InstallStateDispatcher(
    private val listener: InstallStateChannelListener,
    private val disposeAction: (InstallStateDispatcher) -> Unit,
) : InstallStateUpdatedListener {

  override fun onStateUpdate(state: InstallState) {
    listener.onStateUpdate(state)
    // Terminal states end the update flow.
    when (state.installStatus()) {
      // Statuses not listed match no branch and leave the dispatcher active.
      InstallStatus.UNKNOWN,
      InstallStatus.DOWNLOADED,
      InstallStatus.FAILED,
      InstallStatus.CANCELED -> disposeAction(this)
    }
  }
}
