package net.sydalor.android.callbacks

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.os.bundleOf
import androidx.datastore.core.CorruptionException
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.window.embedding.OverlayControllerImpl
import arrow.core.Either
import arrow.core.Tuple10
import arrow.core.Tuple4
import com.braze.Braze
import com.google.firebase.sessions.SessionDataSerializer
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG as HUB_LOG_TAG
import com.elnefen.magnumapi.network.model.data.SearchHitsData
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.customview.appbar.carousel.AlertCarouselFragment
import com.torneren.android.app.notification_router.NotificationRouterActivity
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_search.domain.GetSearchResults
import com.torneren.android.feature_search.domain.model.SearchResultItem
import com.torneren.android.feature_search.ui.SearchActivity
import com.welredor.android.common.isClientError
import com.welredor.android.common.isOk
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.QuerySegmentsProvider
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.cohorts
import com.welredor.android.event.EventPublisher
import com.welredor.android.event.EventPurger
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.TransitionEventPublishingState
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.api.model.TrackBatchEventResponse
import com.welredor.android.event.db.model.EventEntity
import com.welredor.queryengine.queries.QueryStates
import com.velsarix.android.`LiveActivitiesImpl$Companion`
import com.velsarix.android.PushSDK
import com.velsarix.android.Y
import com.velsarix.android.models.PNLiveActivityHandler
import torneren.android.feature_common.R
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Timed
import java.util.Date
import java.util.concurrent.Callable
import net.sydalor.android.brazesuppliers.DualArgThunk
import net.sydalor.android.brazesuppliers.SwitchThunk
import net.sydalor.android.callbacks2.ItemKeyMapper
import net.sydalor.android.callbacks2.SequenceFlatMapper
import net.sydalor.android.callbacks2.SequenceLogMessage
import net.sydalor.android.callbacks2.TaggedListenerAdapter
import net.sydalor.android.functions.FunctionWrapper
import net.sydalor.android.de.ListArgCall
import net.sydalor.android.mappers.Mapper
import net.sydalor.android.sync.MappingAdapter
import net.sydalor.android.sync.UserIdMatcher
import net.sydalor.android.tasks.MappingFunction
import net.sydalor.android.wrappers.SuspendFilterWrapper
import net.sydalor.android.wrappers.SuspendMapWrapper
import okio.ForwardingFileSystem
import okio.Path
import timber.log.Timber

/**
 * Single function object whose behaviour is picked by kind. The target and arg casts must match
 * the kind chosen at construction, or invoke throws ClassCastException. Any kind not listed from 0
 * to 28 falls through to the NotificationRouterActivity branch.
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as AlertCarouselFragment
            val playing = arg as Boolean
            // The icon and label show the action a tap will perform: pause while playing, play
            // while stopped.
            val icon: Int = if (playing) R.drawable.vector_pause else R.drawable.vector_play
            val label: Int = if (playing) R.string.appbar_alerts_carousel_pause_desc else R.string.appbar_alerts_carousel_play_desc
            fragment.binding.slidePlayPauseBt.setImageResource(icon)
            fragment.binding.slidePlayPauseBt.contentDescription = fragment.getString(label)
            Unit
        }
        1 -> (target as GetSearchResults).mapper.mapToDomain(arg as SearchHitsData)
        2 -> (target as StateSyncEngineStateTracker).let { tracker ->
            // Nothing as the element type keeps these casts assignable to the tracker's parameter types
            val (states, lookalikes, pair) = arg as Triple<Map<String, Nothing>, LookalikeData, Pair<String, Set<Nothing>>>
            tracker.updateData(pair.first, states, lookalikes, pair.second)
            Unit
        }
        3 -> (target as StateSyncEngine).let { engine ->
            val t = arg as Tuple10<*, *, *, *, *, *, *, *, *, *>
            // Only components 6, 7 and 8 of the tuple are forwarded, paired with the engine.
            Tuple4(engine, t.component6() as Map<*, *>, t.component7() as LookalikeData, t.component8() as Pair<*, *>)
        }
        // The query states are paired with the list and an empty string list.
        4 -> ((target as QueryStates).let { qs -> Triple(qs, (arg as List<Any>), emptyList<String>()) })
        5 -> `LiveActivitiesImpl$Companion`.a(target as PNLiveActivityHandler, arg as PushSDK)
        6 -> Y.a(target as HashMap<String, Any?>, arg as PushSDK)
        7 -> (target as SuspendMapWrapper).let { mw -> FunctionWrapper(7, mw, arg as (Any?) -> Any?) }
        8 -> (target as SuspendFilterWrapper).let { fw -> FunctionWrapper(8, fw, arg as (Any?) -> Any?) }
        9 -> (target as Disposable).let { d -> d.dispose(); Unit }
        10 -> (target as ForwardingFileSystem).onPathResult((arg as Path), "listRecursively")
        11 -> (target as Callable<*>).call()
        12 -> (target as RoomConnectionManager).let { mgr -> mgr.h = (arg as SupportSQLiteDatabase); Unit }
        13 -> ((target as RoomDatabase).createOpenHelper(arg as DatabaseConfiguration))
        14 -> (target as RoomSQLiteQuery).let { q -> q.bindTo((arg as SQLiteStatement)); Unit }
        15 -> {
            (target as SearchActivity).let { act ->
                val item = arg as SearchResultItem
                act.viewModel.onItemClicked(item)
            }
            Unit
        }
        // The client info is written into the caller's map in place, and that same map is
        // returned.
        16 -> (arg as MutableMap<String, Any?>).put("client", target as ClientInfo).let { arg }
        17 -> (target as QuerySegmentsProvider).let { qsp ->
            val pair = arg as Pair<List<Any>, UserIdAndSessionId>
            // Only the first emission whose user matches pair.second is used. If the stream
            // completes without a match, firstOrError emits an error.
            qsp.querySegmentsObservable()
                .filter(TaggedListenerAdapter(UserIdMatcher(pair.second, 1), 2))
                .firstOrError()
                .map(MappingAdapter(Mapper(23, pair.first, pair.second), 16))
        }
        18 -> (target as EventPublisher).let { publisher ->
            val (entry, result) = arg as Pair<EventEntity?, TrackBatchEventResponse?>
            // Both halves of the pair must be non-null here, or the !! throws
            // NullPointerException.
            val event = entry!!
            val response = result!!
            val dao = publisher.b
            when (val body = response.body) {
                is Either.Right -> {
                    val value = body.value
                    val time = value.time
                    // A success code stores the server id. A non-client error, such as a server
                    // failure, is marked UNPUBLISHED. A client error is marked INVALID.
                    val welredorId = when {
                        response.code.isOk() -> value.id
                        !response.code.isClientError() -> "UNPUBLISHED"
                        else -> "INVALID"
                    }
                    dao.setWelredorIdAndTime(event.id, time, welredorId)
                }
                is Either.Left -> {
                    // On a Left body the event keeps its own time, because there is no server time
                    // to use. It is still marked INVALID so it is not treated as pending.
                    publisher.e.i(null, DualArgThunk(20, event, body.value))
                    dao.setWelredorIdAndTime(event.id, event.time, "INVALID")
                }
            }
            Unit
        }
        19 -> (target as LinkedHashSet<Long?>).let { sentEvents ->
            val allEvents = arg as List<EventEntity>
            // The check-then-add on the shared set must be atomic. Otherwise two concurrent
            // batches could both see the same id as unsent and publish it twice.
            synchronized(sentEvents) {
                val unsent = mutableListOf<EventEntity>()
                for (item in allEvents) {
                    if (!sentEvents.contains(item.id)) unsent.add(item)
                }
                // Every id in the batch is recorded, including ones already present, so a later
                // call drops them as already sent. Ids repeated within one batch are all kept
                // here, because the contains check runs before any are added.
                sentEvents.addAll(allEvents.map { it.id })
                unsent
            }
        }
        20 -> (target as SdkConfiguration).let { cfg -> (arg as List<Any>) to cfg }
        21 -> (target as EventPurger).let { purger -> purger.b.clearEventsOfUser(arg as String); Unit }
        22 -> (target as SegmentEventProcessorImpl).let { processor ->
            val timed = arg as Timed<Triple<UserIdAndSessionId, QueryStates, Pair<Int, TransitionEventPublishingState>>>
            val (userAndSession, queryStates, publishing) = timed.value()
            val (maxEvents, state) = publishing
            val date = Date(timed.time())
            val logger = processor.g
            logger.v(null, SwitchThunk(queryStates, 22))
            // Cohort names that are not integers are silently dropped.
            val cohortIds = queryStates.cohorts().mapNotNull { it.toIntOrNull() }
            logger.v(null, ListArgCall(4, cohortIds))
            val trackedIds = processor.i_2.filter { queryStates.queries.containsKey(it.toString()) }
            // Ids present both as cohorts and as tracked queries are removed from both sets. Only
            // ids unique to one side produce transition events.
            val cohortSequence = cohortIds.toMutableSet().apply { removeAll(trackedIds) }
                .asSequence()
                .map(MappingFunction(29))
            val trackedSequence = trackedIds.toMutableSet().apply { removeAll(cohortIds) }
                .asSequence()
                .map(ItemKeyMapper(0))
            logger.v(null, ListArgCall(5, trackedIds))
            logger.v(null, SequenceLogMessage(cohortSequence, 2))
            logger.v(null, SequenceLogMessage(trackedSequence, 3))
            val events = sequenceOf(trackedSequence, cohortSequence)
                .flatMap(SequenceFlatMapper(processor, cohortIds, date, 0))
            // The sequence is lazy, so processEvents and toList each run the flatMap again. Any
            // side effects in the mapper happen once per traversal.
            processor.processEvents(userAndSession.userId, events)
            val eventList = events.toList()
            // Nothing is tracked or inserted when no transitions were produced.
            if (eventList.isNotEmpty()) {
                when (state) {
                    // The publishing state decides the storage path. DISABLED only tracks edge
                    // events, while ENABLED inserts them into storage, limited by maxEvents.
                    TransitionEventPublishingState.DISABLED -> processor.f.trackEdgeOnlyEvents(eventList)
                    TransitionEventPublishingState.ENABLED -> processor.a.insertEvents(maxEvents, *eventList.toTypedArray())
                }
            }
            Unit
        }
        23 -> OverlayControllerImpl.a(target as OverlayControllerImpl, arg as List<Any?>)
        24 -> (target as OffsetProvider).let { provider ->
            (arg as SemanticsPropertyReceiver).set(
                SelectionHandleInfoKey,
                SelectionHandleInfo(Handle.Cursor, provider.provide(), SelectionHandleAnchor.Middle, true)
            )
            Unit
        }
        // The controller's b is hidden only when focus is lost. Gaining focus does nothing here.
        25 -> (target as SecureTextFieldController).let { c -> if (!(arg as FocusState).isFocused) c.b.hide(); Unit }
        26 -> (target as TextFieldScrollerPosition).let { pos ->
            var delta = arg as Float
            // The offset is clamped to the range 0..maximum. The delta returned is the amount
            // actually consumed, not the amount requested. For example, with offset 90, maximum
            // 100 and delta 25, only 10 is applied and 10 is returned.
            val newOffset = pos.offset + delta
            if (newOffset > pos.maximum) {
                delta = pos.maximum - pos.offset
            } else if (newOffset < 0f) {
                // A negative overshoot consumes exactly the current offset, so the offset lands on
                // 0.
                delta = -pos.offset
            }
            pos.offset = pos.offset + delta
            delta
        }
        27 -> (target as ArticleDetailActivity).let { activity -> activity.binding.appbar?.setAppbarTitle(arg as String); Unit }
        // Corrupt session data is logged and replaced with the serializer's default value instead
        // of failing the read.
        28 -> (target as SessionDataSerializer).let { s -> Log.w("FirebaseSessions", "CorruptionException in session data DataStore", arg as CorruptionException); s.defaultValue }
        else -> (target as NotificationRouterActivity).let { activity ->
            val data = arg as Uri
            val campaignId = activity.intent.getStringExtra("cid")
            // The Braze open and the Firebase campaign event are logged only when the intent
            // carries a non-empty cid extra. The deeplink is handled either way.
            if (!campaignId.isNullOrEmpty()) {
                Braze.getInstance(activity).logPushNotificationOpened(campaignId)
                // All three campaign parameters are fixed values, so every Braze-opened push
                // reports the same source, medium and campaign.
                val params = bundleOf("source" to "braze", "medium" to "mobile_push", "campaign" to "mobile_push")
                Timber.tag(activity.HUB_LOG_TAG)
                Timber.d("Logging Firebase CAMPAIGN_DETAILS event with params: $params")
                activity.firebaseAnalyticsManager.sendEvent(FirebaseEvent.CampaignDetails(params))
            }
            Timber.tag(activity.LOG_TAG)
            Timber.i("deeplink data: $data")
            Timber.tag(activity.LOG_TAG)
            Timber.i("Braze campaign id: $campaignId")
            activity.deeplinkSolver.handleAppLink(activity, data, activity.intent)
            // The activity finishes after handing off the deeplink.
            activity.finish(false)
            Unit
        }
    }
}
