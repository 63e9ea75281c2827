/*
 * Producer body for a channel of app update results. It wraps the channel listener in a dispatcher
 * that closes the channel on a terminal status and requests update info from the manager. It then
 * suspends until the channel closes.
 */
package net.sydalor.android.rn

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.ktx.AppUpdateResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import net.sydalor.android.io.AdEventHandler
import net.sydalor.android.kd.ChannelFailureListener

suspend fun ProducerScope<AppUpdateResult>.requestUpdateFlowProducer(
    manager: AppUpdateManager
) {
  val listener = InstallStateDispatcher(InstallStateChannelListener(this, manager)) { close() }
  manager.appUpdateInfo
      .addOnSuccessListener(AdEventHandler(this, manager, 14, listener))
      .addOnFailureListener(ChannelFailureListener(this, 22))
  // Runs on close or cancellation, removing the dispatcher from the manager so no further updates
  // arrive.
  awaitClose { manager.unregisterListener(listener) }
}
