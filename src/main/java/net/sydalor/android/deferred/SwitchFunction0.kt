/*
 * Packs many small deferred computations behind one Function0, and pc picks which one runs when
 * invoke is called. Each branch casts param to the type it expects, so a param of another type
 * fails with ClassCastException at invoke time, not at construction. The branches build Koin
 * scopes or parameters, coroutine contexts and mappers, or act on activities, fragments, view
 * models and channels. Nothing is cached, so every invoke repeats the work.
 */
package net.sydalor.android.deferred

import android.app.Service
import androidx.compose.material.BottomSheetScaffoldState
import com.torneren.android.app.activity.HtvWebViewActivity
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.HTVFragment
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.feed.FeedViewModel
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.DetailContentMapper
import com.torneren.android.app.videoplayer.fragment.HTVBaseVideoPlayerFragment
import com.torneren.android.app.videoplayer.fragment.HTVContentVideoPlayerFragment
import com.torneren.android.app.videoplayer.fragment.HTVCoreVideoPlayerFragment
import com.welredor.queryengine.queries.QueryManager
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import org.koin.android.scope.createServiceScope
import org.koin.core.parameter.parametersOf

/**
 * Deferred computation applied to [param]; [pc] selects which computation runs.
 */
class SwitchFunction0(val param: Any?, val pc: Int) : Function0<Any?> {
    /**
     * Results come back as Any?, so callers must cast them to the type their branch produces.
     * Branches that only cause side effects return Unit.
     */
    override fun invoke(): Any? {
        when (pc) {
            0 -> throw UnsupportedOperationException("Braze storage internal, not reachable here")
            1 -> throw UnsupportedOperationException("Braze storage internal, not reachable here")
            2 -> throw UnsupportedOperationException("Braze storage internal, not reachable here")
            3 -> throw UnsupportedOperationException("Braze storage internal, not reachable here")
            4 -> throw UnsupportedOperationException("Compose text field magnifier internal, not reachable here")

            // Creates a Koin scope for the service each time invoke runs.
            5 -> return (param as Service).createServiceScope()
            6 -> throw UnsupportedOperationException("androidx.sqlite FrameworkSQLiteOpenHelper internal, not reachable here")
            7 -> throw UnsupportedOperationException("Braze date formatting internal, not reachable here")
            8 -> run {
                val thisActivity = param as HtvWebViewActivity
                val externalWebLink = "webLinkContent"
                // Reads the link from the activity's launch intent under the key webLinkContent. A
                // missing extra falls back to an empty string, so parametersOf always receives
                // exactly one String.
                val extra = thisActivity.intent.getStringExtra(
                    externalWebLink
                )
                val url = extra ?: ""
                val params: Array<out Any> = arrayOf(url)
                return parametersOf(*params)
            }

            // Returns a fresh CharIterator over param, which the caller then consumes.
            9 -> return (param as CharSequence).iterator()
            10 -> throw UnsupportedOperationException("Compose text node internal, not reachable here")

            11 -> throw UnsupportedOperationException("Compose text node internal, not reachable here")

            12 -> throw UnsupportedOperationException("kotlin.time AbstractLongTimeSource internal, not reachable here")
            13 -> throw UnsupportedOperationException("Braze triggers internal, not reachable here")
            14 -> run {
                val application = param as Application
                // Side effect only: asks the application's update helper to complete an update,
                // then yields Unit.
                application.appUpdateHelper.completeUpdate()
                return Unit
            }

            15 -> run {
                val self = param as HTVApplication
                // Builds a new context on the bg dispatcher with a fresh SupervisorJob, so a
                // failing child does not cancel its siblings, and names it after LOG_TAG. Branches
                // 16 and 17 do the same for fragments and view models.
                return self.dispatchers.bg.plus(SupervisorJob()).plus(
                    CoroutineName(
                        self.LOG_TAG
                    )
                )
            }

            16 -> run {
                val thisFragment = param as HTVFragment
                return thisFragment.dispatchers.bg.plus(SupervisorJob()).plus(
                    CoroutineName(
                        thisFragment.LOG_TAG
                    )
                )
            }

            17 -> run {
                val thisViewModel = param as HTVViewModel
                return thisViewModel.dispatchers.bg.plus(SupervisorJob()).plus(
                    CoroutineName(
                        thisViewModel.LOG_TAG
                    )
                )
            }

            // Reads the flag from the feed's active tracker at the moment invoke runs.
            18 -> return (param as FeedViewModel).activeZipTracker.shouldWaitForCurrentZipUpdate
            19 -> run {
                val e = param as Throwable
                // May return null when the throwable carries no message.
                return e.localizedMessage
            }

            20 -> throw UnsupportedOperationException("Compose material BackdropScaffoldState internal, not reachable here")

            21 -> run {
                val state = param as BottomSheetScaffoldState
                // requireOffset throws IllegalStateException when the bottom sheet has no offset
                // yet.
                return state.bottomSheetState.requireOffset()
            }

            22 -> throw UnsupportedOperationException("Compose material DrawerState internal, not reachable here")
            23 -> throw UnsupportedOperationException("Compose material SwipeableState internal, not reachable here")
            24 -> run {
                val videoPlayerFragment = param as HTVBaseVideoPlayerFragment
                val player = videoPlayerFragment.player
                // The captions track is set only when both the player and the track selection
                // helper exist. Button and caption visibility is refreshed in every case.
                if (player != null) {
                    val trackSelectionHelper = videoPlayerFragment.trackSelectionHelper
                    if (trackSelectionHelper != null) {
                        trackSelectionHelper.setClosedCaptionsTrack(player)
                    }
                }
                videoPlayerFragment.updateButtonsAndCaptionsVisibilities()
                return Unit
            }

            25 -> {
                val thisFragment25 = param as HTVContentVideoPlayerFragment
                // Builds a new mapper from the fragment's ccpaRepository on each call.
                return DetailContentMapper(thisFragment25.ccpaRepository)
            }

            26 -> run {
                val fragment = param as HTVCoreVideoPlayerFragment
                // The safe cast yields null when the fragment has no activity or is hosted by
                // another activity type, and then nothing is finished.
                val activity = fragment.activity as? HTVActivity
                activity?.finish(false)
                return Unit
            }

            // The text after the label comes from the toString of Result.
            27 ->
                return "result: " + (param as QueryManager.Result)

            // tryReceive never suspends, and getOrNull gives null when the channel is empty or
            // closed, so a null result does not tell which of the two happened.
            28 -> return (param as Channel<*>).tryReceive().getOrNull()
            else -> throw UnsupportedOperationException("Compose Scrollable2DNode internal, not reachable here")
        }
    }
}
