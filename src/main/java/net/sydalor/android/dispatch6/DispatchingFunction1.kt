/*
 * Runs one of several small handlers, chosen by the integer tag fixed at construction, against the
 * captured target and the single argument. Each branch casts both to the types it expects, so a
 * mismatched target or argument fails with ClassCastException. The branches map playlist
 * responses, save widget data, report or log errors, reset a shared counter, compute Compose
 * offsets, read WorkManager status, set tab accessibility info, toggle view visibility, compare
 * feed units and start progress checks. No state is kept beyond target and tag, so the branch and
 * its required types are settled when the object is built.
 */
package net.sydalor.android.dispatch6

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.toRawQuery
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
import com.welredor.android.network.NetworkConnectivityProviderImpl
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Single function object that runs one of several lambdas, picked by [tag], against [target].
 */
class DispatchingFunction1(val target: Any?, val tag: Int) : (Any?) -> Any? {
    /**
     * Side-effect branches return Unit, and the mapping and lookup branches return a value or
     * null; any tag not listed, whether negative or above 28, falls to the progress-tracker
     * branch.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(p1: Any?): Any? = when (tag) {
        0 -> {
            // Maps a playlist item response to a playlist item for the video; no URL gives null
            val playlistItemResponse = p1 as PlaylistItemResponse
            val video = target as Video
            val url = playlistItemResponse.url

            // Only the URL decides whether an item is built; a missing title becomes an empty
            // string, so a titled response without a URL still yields null.
            if (url != null) {
                PlaylistItem(
                    title = playlistItemResponse.title.orEmpty(),
                    url = url,
                    isLive = false,
                    sourceContent = video,
                    videoUUID = video.uuid,
                )
            } else {
                null
            }
        }
        1 -> {
            val widgetDataUpdater = target as WidgetDataUpdater
            val it = p1 as WidgetData
            // The widget data goes to the repository held by the updater, and the branch returns
            // Unit, so callers get no result back.
            widgetDataUpdater.widgetRepository.saveWidgetData(it)
            Unit
        }
        // Welredor SDK body over ApplicationStateTrackerImpl, which the built Welredor SDK does not have.
        2 -> throw UnsupportedOperationException("Welredor SDK lambda body reading members of another SDK build; the built Welredor SDK classes hold this logic, not reachable here")
        3 -> {
            val networkConnectivityProviderImpl = target as NetworkConnectivityProviderImpl
            val it = p1 as Throwable
            // The throwable is handed to the provider's reporter with a fixed message and is not
            // rethrown from this branch.
            networkConnectivityProviderImpl.reporter.report("Error emitting connectivity status", it)
            Unit
        }
        // Welredor SDK body over NetworkErrorHandlerImpl.serverDateObservable and lambda classes no file holds.
        4 -> throw UnsupportedOperationException("Welredor SDK lambda body reading members of another SDK build; the built Welredor SDK classes hold this logic, not reachable here")
        5 -> {
            // The IntRef is shared by reference, so every holder of the same ref sees 0 after this
            // runs.
            val intRef = target as Ref.IntRef
            intRef.element = 0
        }
        // Compose drag-and-drop and BackdropScaffold internals (internal/obfuscated in the jars, which run their own).
        6, 7, 8, 9 -> throw UnsupportedOperationException("Compose internal, not reachable here")
        10 -> {
            val bottomDrawerState = target as BottomDrawerState

            val density = p1 as Density

            // Only the vertical position changes here, so x stays 0 and the float offset is
            // rounded to whole pixels: an offset of 120.6 gives IntOffset(0, 121).
            IntOffset(0, bottomDrawerState.offset.roundToInt())
        }
        // Compose SnackbarHost internal (its wrapper class is private in the jar).
        11 -> throw UnsupportedOperationException("Compose internal, not reachable here")
        12 -> {
            val dismissState = target as DismissState

            val density = p1 as Density

            // A dismiss swipe moves horizontally, so the rounded offset becomes x and y stays 0:
            // -42.4 gives IntOffset(-42, 0).
            IntOffset(dismissState.offset.value.roundToInt(), 0)
        }
        // SwipeableState internals (obfuscated state fields in the jar).
        13 -> throw UnsupportedOperationException("Compose internal, not reachable here")
        14 -> {
            val htvContentVideoPlayerFragment = target as HTVContentVideoPlayerFragment
            val it = p1 as Throwable
            // Logs a warning under the fragment's log tag, then returns Unit without rethrowing.
            Timber.tag(htvContentVideoPlayerFragment.LOG_TAG).w(it, "could not get data for recommendation")
            Unit
        }
        // Welredor SDK body over NativeStateSyncEngine.state and lambda classes no file holds.
        15 -> throw UnsupportedOperationException("Welredor SDK lambda body reading members of another SDK build; the built Welredor SDK classes hold this logic, not reachable here")
        // Compose foundation gesture internals (internal classes in the jar, which runs its own).
        16, 17, 18, 19, 20 -> throw UnsupportedOperationException("Compose internal, not reachable here")
        21 -> {
            target as UUID
            val workDatabase = p1 as WorkDatabase
            val workSpecDao = workDatabase.workSpecDao()
            val id = target.toString()
            // The row is looked up by the UUID's string form; an unknown id leaves pojo null, and
            // the safe call then returns null instead of a WorkInfo.
            val pojo = workSpecDao.getWorkStatusPojoForId(id)
            pojo?.toWorkInfo()
        }
        22 -> {
            target as WorkQuery
            val workDatabase = p1 as WorkDatabase
            // The WorkQuery is turned into a raw query, and the rows it returns are converted to
            // WorkInfo values by WorkSpec.WORK_INFO_MAPPER.
            val pojoList = workDatabase.rawWorkInfoDao().getWorkInfoPojos(target.toRawQuery())
            WorkSpec.WORK_INFO_MAPPER.apply(pojoList)
        }
        23 -> {
            val tab = target as TabLayout.Tab

            val nodeInfo = p1 as AccessibilityNodeInfoCompat

            // The node is always a heading and never selected; the tab's state is carried in the
            // spoken text instead: a selected tab titled News reads "News, expanded". A tab with
            // null text reads "null, collapsed", because toString on null gives "null".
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
            // Shows or hides the holder's whole item view according to the Boolean argument.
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

            // This branch uses the setVisible extension from the kotlinextensions package on the
            // sponsor container.
            holder.binding.topContainer.sponsorAdAndLabelContainer.setVisible(visible)
            Unit
        }
        27 -> {
            val holder = target as WeatherLeadViewHolder

            val visible = p1 as Boolean

            // This branch uses the setVisibleMisc alias, imported from the miscellaneous
            // utilities, rather than the kotlinextensions setVisible.
            holder.binding.topContainer.wlSponsorAdAndLabelContainer.setVisibleMisc(visible)
            Unit
        }
        28 -> {
            target as WeatherExtendedCarouselUnit
            val it = p1 as FeedUnit
            // Returns true only when the feed unit equals the captured carousel unit according to
            // the unit's equals.
            it == target
        }
        else -> {
            target as ExoVideoProgressTracker
            val durationMs = p1 as Int
            // The coroutine starts on Dispatchers.Default in the tracker's own scope, and the
            // branch returns Unit at once without waiting. The coroutine checks the tracker's
            // triggers against its current playback info.
            target.launch(Dispatchers.Default) {
                target.processTriggers(target.triggers, target.getCurrentPlaybackInfo())
            }
            Unit
        }
    }
}
