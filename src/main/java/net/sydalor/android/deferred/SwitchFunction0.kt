package net.sydalor.android.deferred

import android.app.Service
import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.DrawerState
import androidx.compose.material.SwipeableState
import androidx.compose.material.b
import androidx.compose.material.c
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.braze.enums.DelayedInitializationAnalyticsBehavior
import com.braze.storage.q0
import com.braze.storage.u1
import com.braze.storage.v0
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
import com.welredor.android.common.WelredorRequestException
import com.welredor.queryengine.queries.QueryManager
import java.io.File
import java.util.Date
import kotlin.jvm.functions.Function0
import kotlin.time.AbstractLongTimeSource
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import net.sydalor.android.channel.ChannelPayload
import org.koin.android.scope.createServiceScope
import org.koin.core.parameter.parametersOf

/**
 * Deferred computation applied to [param]; [pc] selects which computation runs.
 */
class SwitchFunction0(val param: Any?, val pc: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // The cast in each branch is unchecked until it runs, so a param of the wrong type for pc
        // throws ClassCastException.
        when (pc) {
            0 -> return q0.a(param as q0)
            1 -> return q0.a(param as DelayedInitializationAnalyticsBehavior)
            2 -> return u1.a(param as u1)
            3 -> return v0.a(param as Map.Entry<*, *>)
            4 -> run {
                val magnifierNode = param as TextFieldMagnifierNodeImpl28
                // The magnifier center is computed only when the flag is set or a touch drag
                // started the selection; otherwise Unspecified hides it.
                return if (magnifierNode.u || magnifierNode.s.directDragGestureInitiator == TextFieldSelectionState.InputType.Touch) {
                    calculateSelectionMagnifierCenterAndroid(
                        magnifierNode.r,
                        magnifierNode.s,
                        magnifierNode.t,
                        TextFieldMagnifierNodeImpl28.`_access$getMagnifierSize_YbymL2g`(magnifierNode)
                    )
                } else {
                    Offset.Unspecified
                }
            }

            5 -> return (param as Service).createServiceScope()
            6 -> run {
                val helper = param as FrameworkSQLiteOpenHelper
                var sQLiteOpenHelper: SQLiteOpenHelper
                val databaseFile = helper.c
                // A named database with the flag set is placed under the no-backup files
                // directory; otherwise the name is used as it is.
                if (databaseFile != null && helper.e) {
                    sQLiteOpenHelper = net.sydalor.android.sqlite.SqliteOpenHelperImpl(
                        helper.b,
                        File(
                            SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(
                                helper.b
                            ), databaseFile
                        ).absolutePath,
                        net.sydalor.android.sqlite.DatabaseErrorHandlerImpl(),
                        helper.d,
                        helper.f
                    )
                } else {
                    sQLiteOpenHelper = net.sydalor.android.sqlite.SqliteOpenHelperImpl(
                        helper.b,
                        helper.c,
                        net.sydalor.android.sqlite.DatabaseErrorHandlerImpl(),
                        helper.d,
                        helper.f
                    )
                }
                // Write-ahead logging is applied after either branch, so both helpers get the same
                // setting.
                sQLiteOpenHelper.setWriteAheadLoggingEnabled(helper.h)
                return sQLiteOpenHelper
            }

            7 -> return com.braze.support.d_2.c(param as Date)
            8 -> run {
                val thisActivity = param as HtvWebViewActivity
                val externalWebLink = "webLinkContent"
                val extra = thisActivity.intent.getStringExtra(
                    externalWebLink
                )
                // A missing extra becomes an empty url rather than null, so the parameter list
                // always holds one String.
                val url = extra ?: ""
                val params: Array<out Any> = arrayOf(url)
                return parametersOf(*params)
            }

            9 -> return (param as CharSequence).iterator()
            10 -> run {
                val node = param as TextAnnotatedStringNode
                // Semantics, measurement and draw are all invalidated, so the node recomputes
                // after the substitution is cleared.
                node.clearSubstitution()
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }

            11 -> run {
                val node = param as TextStringSimpleNode
                // Clearing the field before invalidating forces the node to re-layout from its
                // base text.
                node.A = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }

            12 -> return (param as AbstractLongTimeSource).read()
            13 -> return com.braze.triggers.actions.f_2.a(param as com.braze.triggers.actions.f_2)
            14 -> run {
                val application = param as Application
                application.appUpdateHelper.completeUpdate()
                return Unit
            }

            15 -> run {
                val self = param as HTVApplication
                // SupervisorJob stops one failed child from cancelling its siblings; the log-tag
                // name labels the coroutines.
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

            18 -> return (param as FeedViewModel).activeZipTracker.shouldWaitForCurrentZipUpdate
            19 -> run {
                val e = param as WelredorRequestException
                return e.localizedMessage
            }

            20 -> run {
                val state = param as BackdropScaffoldState
                return state.a().toPx(b)
            }

            21 -> run {
                val state = param as BottomSheetScaffoldState
                return state.bottomSheetState.requireOffset()
            }

            22 -> run {
                val state = param as DrawerState
                return state.a().toPx(c)
            }

            23 -> return (param as SwipeableState<*>).anchors
            24 -> run {
                val videoPlayerFragment = param as HTVBaseVideoPlayerFragment
                val player = videoPlayerFragment.player
                // Captions are set only when both player and helper exist, but button visibility
                // is always refreshed.
                if (player != null) {
                    val trackSelectionHelper = videoPlayerFragment.trackSelectionHelper
                    if (trackSelectionHelper != null) {
                        trackSelectionHelper.closedCaptionsTrack = player
                    }
                }
                videoPlayerFragment.updateButtonsAndCaptionsVisibilities()
                return Unit
            }

            25 -> {
                val thisFragment25 = param as HTVContentVideoPlayerFragment
                return DetailContentMapper(thisFragment25.ccpaRepository)
            }

            26 -> run {
                val fragment = param as HTVCoreVideoPlayerFragment
                val activity = fragment.activity as? HTVActivity
                // The safe cast skips finishing when the host is not an HTVActivity or the
                // fragment is detached.
                activity?.finish(false)
                return Unit
            }

            27 ->
                return "result: " + (param as QueryManager.Result)

            // tryReceive does not suspend; it gives null when the channel is empty or closed.
            28 -> return (param as Channel<ChannelPayload>).tryReceive().getOrNull()
            else -> return (param as Scrollable2DNode).isAttached
        }
    }
}
