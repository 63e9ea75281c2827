package net.sydalor.android.dispatch6

import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DismissState
import androidx.compose.material.SnackbarData
import androidx.compose.material.SwipeableState
import androidx.compose.material.c
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.toRawQuery
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.android.material.tabs.TabLayout
import com.elnefen.android.hub.androidutils.miscellaneous.setVisible as setVisibleMisc
import com.elnefen.magnumapi.network.model.content.PlaylistItemResponse
import com.elnefen.magnumapi.network.model.content.Video
import com.elnefen.magnumapi.network.model.data.WidgetData
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselUnit
import com.torneren.android.app.feed.views.MrecUnitViewHolder
import com.torneren.android.app.feed.views.OlympicRecUnitViewHolder
import com.torneren.android.app.feed.views.WeatherHomeViewHolder
import com.torneren.android.app.feed.views.WeatherLeadViewHolder
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.fragment.HTVContentVideoPlayerFragment
import com.torneren.android.app.videoplayer.progresstracking.ExoVideoProgressTracker
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import com.welredor.android.appstate.ApplicationStateTrackerImpl
import com.welredor.android.network.NetworkConnectivityProviderImpl
import com.welredor.android.network.NetworkErrorHandlerImpl
import com.welredor.android.rhinoengine.NativeStateSyncEngine
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.android.draganddrop.DragEventHandler
import net.sydalor.android.draganddrop.DragShadowPainter
import net.sydalor.android.filters.FilterPredicate
import net.sydalor.android.gestures.DragStartFilter
import net.sydalor.android.gestures.NestedFlingLogic
import net.sydalor.android.lambdas.ConfigHolder
import net.sydalor.android.mappers.MapFunction
import net.sydalor.android.rounding.FloatRounder
import net.sydalor.android.snackbar.SnackbarWrapper
import net.sydalor.android.userid.UserIdMapper
import timber.log.Timber

/**
 * Single function object that runs one of several lambdas, picked by [tag], against [target].
 */
class DispatchingFunction1(val target: Any?, val tag: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (tag) {
        0 -> {
            // Maps a playlist item response to a playlist item for the video; no URL gives null
            val playlistItemResponse = p1 as PlaylistItemResponse
            val video = target as Video
            val url = playlistItemResponse.url

            if (url != null) {
                PlaylistItem(
                    title = playlistItemResponse.title.orEmpty(),
                    url = url,
                    isLive = false,
                    video = video,
                    contentId = video.uuid,
                )
            } else {
                null
            }
        }
        1 -> {
            val widgetDataUpdater = target as WidgetDataUpdater
            val it = p1 as WidgetData
            // The widget data is stored as given. This branch returns Unit, so no result is passed
            // on.
            widgetDataUpdater.widgetDataRepository.saveWidgetData(it)
            Unit
        }
        2 -> {
            val applicationStateTrackerImpl = target as ApplicationStateTrackerImpl
            p1 as Pair<*, *>
            applicationStateTrackerImpl.pause()
            Unit
        }
        3 -> {
            val networkConnectivityProviderImpl = target as NetworkConnectivityProviderImpl
            val it = p1 as Throwable
            // Connectivity errors are only reported here; this handler returns Unit.
            networkConnectivityProviderImpl.logger.report("Error emitting connectivity status", it)
            Unit
        }
        4 -> {
            val networkErrorHandlerImpl = target as NetworkErrorHandlerImpl
            val it = p1 as Long
            // The server date stream becomes a Flowable with the ERROR strategy, so an emitter
            // that outruns the consumer gets a MissingBackpressureException. The filtered and
            // mapped values are delivered on the io scheduler.
            networkErrorHandlerImpl.serverDateObservable.observable
                .toFlowable(BackpressureStrategy.ERROR)
                .filter(FilterPredicate(ConfigHolder(26), 9))
                .map(MapFunction(ConfigHolder(27), 4))
                .observeOn(Schedulers.io())
        }
        5 -> {
            val intRef = target as Ref.IntRef
            // This resets the shared counter in place; the captured reference lets the change be
            // seen by other holders of the same IntRef.
            intRef.element = 0
        }
        6 -> {
            val dragAndDropStartDetectorScope = target as DragAndDropStartDetectorScope
            val offset = p1 as Offset
                dragAndDropStartDetectorScope.requestDragAndDropTransfer(offset)
            Unit
        }
        7 -> {
            val dragEventHandler = target as DragEventHandler
            val it = p1 as DragAndDropEvent
            // The callback result is cast to Boolean, so a callback returning anything else throws
            // ClassCastException here.
            dragEventHandler.callback.invoke(it) as Boolean
        }
        8 -> {
            val dragShadowPainter = target as DragShadowPainter
            val drawScope = p1 as DrawScope
            dragShadowPainter.dragShadowSource.drawDragShadow(drawScope)
            Unit
        }
        9 -> {
            val backdropScaffoldState = target as BackdropScaffoldState
            p1 as Float
            // The result is a pixel value taken from c in the Density that a() returns.
            backdropScaffoldState.a().run { c.toPx() }
        }
        10 -> {
            val bottomDrawerState = target as BottomDrawerState

            val density = p1 as Density

            // The drawer moves only vertically. The float offset is rounded to whole pixels for
            // the y axis, with x fixed at 0.
            IntOffset(0, FloatRounder.roundToInt(bottomDrawerState.requireOffset()))
        }
        11 -> {
            val snackbarData = target as SnackbarData

            val snackbarWrapper = p1 as SnackbarWrapper

            // Equality is used here, so two wrappers holding equal snackbar data both match.
            snackbarWrapper.snackbarData == snackbarData
        }
        12 -> {
            val dismissState = target as DismissState

            val density = p1 as Density

            // A dismiss swipe moves only horizontally. The offset is rounded to whole pixels for
            // x, with y fixed at 0.
            IntOffset(FloatRounder.roundToInt(dismissState.offset.value), 0)
        }
        13 -> {
            val swipeableState = target as SwipeableState<*>

            val delta = p1 as Float

            val newValue = swipeableState.g.floatValue + delta

            val newOffset = newValue.coerceIn(swipeableState.k, swipeableState.l)

            // This is positive past the upper bound, negative past the lower bound, and zero
            // inside the range.
            val resistanceDelta = newValue - newOffset

            val revisedDelta = swipeableState.resistance?.computeResistance(resistanceDelta) ?: 0.0f

            swipeableState.e.floatValue = newOffset + revisedDelta

            swipeableState.f.floatValue = resistanceDelta

            // The unclamped sum is written last, so the next call adds its delta on top of the
            // overshoot instead of restarting from the clamped offset.
            swipeableState.g.floatValue = newValue
        }
        14 -> {
            val htvContentVideoPlayerFragment = target as HTVContentVideoPlayerFragment
            val it = p1 as Throwable
            Timber.tag(htvContentVideoPlayerFragment.LOG_TAG).w(it, "could not get data for recommendation")
            Unit
        }
        15 -> {
            val nativeStateSyncEngine = target as NativeStateSyncEngine

            val maybeUserId = p1 as Option<String>
            // With no user id, the result completes without emitting anything.
            when (maybeUserId) {
                is None -> Observable.empty<Any>()
                is Some -> {
                    // Each state is mapped with the given user id, and repeated equal results are
                    // suppressed, so subscribers only see changes.
                    nativeStateSyncEngine.state
                        .map(MapFunction(UserIdMapper(maybeUserId.value, 22), 5))
                        .distinctUntilChanged()
                }
            }
        }
        16 -> {
            target as NestedScrollScope
            // Drag deltas are reported to nested scrolling as user input, so parents can take part
            // in the scroll and overscroll.
            target.scrollByWithOverscroll(
                offset = (p1 as DragEvent.DragDelta).delta,
                source = NestedScrollSource.UserInput,
            )
            Unit
        }
        17 -> {
            target as ScrollableNode
            val it = p1 as LayoutCoordinates
            target.S.onFocusBoundsChanged(it)
            Unit
        }
        18 -> {
            target as ScrollingLogic
            val localLocalOffset = p1 as Offset
            target.a(
                target.k,
                localLocalOffset,
                target.j
            )
        }
        19 -> {
            target as NestedFlingLogic
            val offset = p1 as Offset
            val scrollScope = target.scrollScope
            target.dispatchScroll(
                scrollScope,
                offset,
                target.scrollSource
            )
        }
        20 -> {
            target as DragStartFilter
            val it = p1 as Offset
            // As with the drag event callback, a non-Boolean result from shouldStartDrag throws
            // ClassCastException.
            target.shouldStartDrag.invoke(it) as Boolean
        }
        21 -> {
            target as UUID
            val workDatabase = p1 as WorkDatabase
            val workSpecDao = workDatabase.workSpecDao()
            val id = target.toString()
            // The work id is looked up by its string form. An unknown id gives a null pojo, and
            // this branch returns null instead of throwing.
            val pojo = workSpecDao.getWorkStatusPojoForId(id)
            pojo?.toWorkInfo()
        }
        22 -> {
            target as WorkQuery
            val workDatabase = p1 as WorkDatabase
            // The query is turned into raw SQL and run directly. An empty match gives whatever the
            // mapper yields for an empty list.
            val pojoList = workDatabase.rawWorkInfoDao().getWorkInfoPojos(target.toRawQuery())
            WorkSpec.WORK_INFO_MAPPER.apply(pojoList)
        }
        23 -> {
            val tab = target as TabLayout.Tab

            val nodeInfo = p1 as AccessibilityNodeInfoCompat

            // The tab is announced as a heading. It is never marked selected, so its state is
            // carried only in the description text.
            nodeInfo.apply {
                this.isHeading = true
                this.isSelected = false
                this.contentDescription =
                    tab.text.toString() + if (tab.isSelected) ", expanded" else ", collapsed"
            }
            Unit
        }
        24 -> {
            val binding = target as MrecUnitViewHolder
            val visible = p1 as Boolean
            binding.itemView.setVisible(visible)
            Unit
        }
        25 -> {
            val binding = target as OlympicRecUnitViewHolder
            val visible = p1 as Boolean
            binding.itemView.setVisible(visible)
            Unit
        }
        26 -> {
            val holder = target as WeatherHomeViewHolder

            val visible = p1 as Boolean

            holder.binding.topContainer.sponsorAdAndLabelContainer.setVisible(visible)
            Unit
        }
        27 -> {
            val holder = target as WeatherLeadViewHolder

            val visible = p1 as Boolean

            // This holder uses the visibility helper imported from the miscellaneous utils, while
            // the other holders use the app's setVisible.
            holder.binding.topContainer.wlSponsorAdAndLabelContainer.setVisibleMisc(visible)
            Unit
        }
        28 -> {
            target as WeatherExtendedCarouselUnit
            val it = p1 as FeedUnit
            // Uses equality, so any feed unit equal to the target matches, not only the same
            // instance.
            it == target
        }
        else -> {
            target as ExoVideoProgressTracker
            val durationMs = p1 as Int
            // processTriggers runs on Dispatchers.Default in the tracker's scope, so this call
            // returns Unit before the triggers are processed.
            target.launch(Dispatchers.Default) {
                target.processTriggers()
            }
            Unit
        }
    }
}
