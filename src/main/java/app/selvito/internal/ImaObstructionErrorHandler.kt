/*
 * Error callback that ignores the error it receives and schedules addImaObstruction one second
 * later. addImaObstruction registers imaContainer with the player as a friendly obstruction with
 * purpose OTHER.
 */
package app.selvito.internal

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException
import com.quadator.connatixplayersdk.external.models.ObstructionPurpose

internal class ImaObstructionErrorHandler(
    private val player: BasePlayerView,
    private val imaContainer: ViewGroup,
) : (BaseAPIException?) -> Unit {
    override fun invoke(error: BaseAPIException?) {
        // The main looper runs the retry on the UI thread, whichever thread invoked this. Every
        // call queues its own retry, and nothing cancels earlier ones.
        val handler = Handler(Looper.getMainLooper())
        // Retries registering the IMA container after one second.
        handler.postDelayed({
            addImaObstruction(player, imaContainer)
        }, 1000)
    }

    companion object {
        fun addImaObstruction(player: BasePlayerView, imaContainer: ViewGroup) {
            player.addFriendlyObstruction(
                imaContainer,
                ObstructionPurpose.OTHER,
                "IMA Ad Container",
                null
            )
        }
    }
}
