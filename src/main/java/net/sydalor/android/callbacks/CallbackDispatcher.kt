/*
 * Runs one of many small behaviours through a single function object: the integer kind, fixed at
 * construction, picks the branch, and target serves as that branch's receiver while the call
 * argument supplies its input. Each branch casts target and arg to the types it expects, so
 * pairing a kind with the wrong objects fails with a ClassCastException at call time. Branches
 * that only cause side effects return Unit, and the others return the computed value as Any?. The
 * only state is the two constructor values, and only branch 19 takes a lock, on the set it is
 * handed.
 */
package net.sydalor.android.callbacks

import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement
import arrow.core.Tuple10
import arrow.core.Tuple4
import com.braze.Braze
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
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.db.model.EventEntity
import com.welredor.queryengine.queries.QueryStates
import torneren.android.feature_common.R
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable
import okio.ForwardingFileSystem
import okio.Path
import timber.log.Timber

class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Any kind not matched below, such as 29 or -1, falls into the else branch, which expects a
     * NotificationRouterActivity target and a Uri argument.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val fragment = target as AlertCarouselFragment
            val playing = arg as Boolean
            // While playing, the button shows pause, because pressing it would pause; when stopped
            // it shows play. The icon and the description are chosen from the same flag so they
            // always agree.
            val icon: Int = if (playing) R.drawable.vector_pause else R.drawable.vector_play
            val label: Int = if (playing) R.string.appbar_alerts_carousel_pause_desc else R.string.appbar_alerts_carousel_play_desc
            fragment.binding.slidePlayPauseBt.setImageResource(icon)
            // The content description is set with the icon so screen readers announce the action
            // the icon shows.
            fragment.binding.slidePlayPauseBt.contentDescription = fragment.getString(label)
            Unit
        }
        // The result is whatever the use case's mapper produces for the raw search hits.
        1 -> (target as GetSearchResults).mapper.mapToDomain(arg as SearchHitsData)
        // Welredor SDK lambda body over StateSyncEngineStateTracker, which the built Welredor SDK does not have.
        2 -> throw UnsupportedOperationException("Welredor SDK lambda body reading members of another SDK build; the built Welredor SDK classes hold this logic, not reachable here")
        // Only the sixth, seventh and eighth tuple elements are kept, repacked after the engine;
        // the other seven are dropped, and a cast fails if those three hold other types.
        3 -> (target as StateSyncEngine).let { engine ->
            val t = arg as Tuple10<*, *, *, *, *, *, *, *, *, *>
            Tuple4(engine, t.component6() as Map<*, *>, t.component7() as LookalikeData, t.component8() as Pair<*, *>)
        }
        // The third element is always a fresh empty list of strings.
        4 -> ((target as QueryStates).let { qs -> Triple(qs, (arg as List<Any>), emptyList<String>()) })
        // Push SDK bodies of obfuscated members of one SDK build (LiveActivitiesImpl$Companion.a, Y.a);
        // the built push SDK classes register live activities and read settings themselves.
        5 -> throw UnsupportedOperationException("push SDK internal, not reachable here")
        6 -> throw UnsupportedOperationException("push SDK internal, not reachable here")
        // Suspend map/filter wrappers of a library's flow operators that no file or jar holds; nothing builds them here.
        7 -> throw UnsupportedOperationException("flow operator internal, not reachable here")
        8 -> throw UnsupportedOperationException("flow operator internal, not reachable here")
        // The argument is ignored; the disposable is disposed on every call.
        9 -> (target as Disposable).let { d -> d.dispose(); Unit }
        // The path is passed through the file system's hook with "listRecursively" as the
        // operation name, and the hook's returned path becomes the result.
        10 -> (target as ForwardingFileSystem).onPathResult((arg as Path), "listRecursively")
        // The argument is ignored; the callable's result is returned and any exception it throws
        // propagates to the caller.
        11 -> (target as Callable<*>).call()
        // Room internals: RoomConnectionManager is internal and createOpenHelper protected in the jar, which runs its own.
        12 -> throw UnsupportedOperationException("Room internal, not reachable here")
        13 -> throw UnsupportedOperationException("Room internal, not reachable here")
        // Binds the query's arguments into the given statement; nothing is returned.
        14 -> (target as RoomSQLiteQuery).let { q -> q.bindTo((arg as SQLiteStatement)); Unit }
        15 -> {
            (target as SearchActivity).let { act ->
                val item = arg as SearchResultItem
                act.viewModel.onItemClicked(item)
            }
            Unit
        }
        // put returns the previous value, which let discards, so the mutated map itself is
        // returned: an empty map comes back as {"client": info}.
        16 -> (arg as MutableMap<String, Any?>).put("client", target as ClientInfo).let { arg }
        // Welredor SDK lambda bodies over QuerySegmentsProvider / the publisher's obfuscated fields, which the built Welredor SDK does not have.
        17 -> throw UnsupportedOperationException("Welredor SDK lambda body reading members of another SDK build; the built Welredor SDK classes hold this logic, not reachable here")
        18 -> throw UnsupportedOperationException("Welredor SDK lambda body reading members of another SDK build; the built Welredor SDK classes hold this logic, not reachable here")
        // Filters out events already sent and records the new ones. With ids {1} in the set and
        // events 1 and 2, event 2 is returned and the set becomes {1, 2}.
        19 -> (target as LinkedHashSet<Long?>).let { sentEvents ->
            val allEvents = arg as List<EventEntity>
            // Locking the shared set makes the check and the update one step, so concurrent
            // callers with overlapping lists never both get the same event.
            synchronized(sentEvents) {
                val unsent = mutableListOf<EventEntity>()
                for (item in allEvents) {
                    // The set is updated only after the loop, so an unsent id that appears twice
                    // in one list is returned twice.
                    if (!sentEvents.contains(item.id)) unsent.add(item)
                }
                sentEvents.addAll(allEvents.map { it.id })
                unsent
            }
        }
        // Returns Pair(list, configuration).
        20 -> (target as SdkConfiguration).let { cfg -> (arg as List<Any>) to cfg }
        // Welredor SDK bodies reading obfuscated fields (EventPurger.b, SegmentEventProcessorImpl.g/i_2/f/a) of another SDK build.
        21 -> throw UnsupportedOperationException("Welredor SDK lambda body reading members of another SDK build; the built Welredor SDK classes hold this logic, not reachable here")
        22 -> throw UnsupportedOperationException("Welredor SDK lambda body reading members of another SDK build; the built Welredor SDK classes hold this logic, not reachable here")
        // androidx.window / Compose foundation internals (internal classes in the jars, which run their own).
        23 -> throw UnsupportedOperationException("androidx.window internal, not reachable here")
        24 -> throw UnsupportedOperationException("Compose internal, not reachable here")
        25 -> throw UnsupportedOperationException("Compose internal, not reachable here")
        26 -> throw UnsupportedOperationException("Compose internal, not reachable here")
        // If the binding has no appbar, the title is silently not set.
        27 -> (target as ArticleDetailActivity).let { activity -> activity.binding.appbar?.setAppbarTitle(arg as String); Unit }
        // Firebase Sessions' SessionDataSerializer (internal to firebase-sessions; the jar runs its own).
        28 -> throw UnsupportedOperationException("firebase-sessions internal, not reachable here")
        else -> (target as NotificationRouterActivity).let { activity ->
            val data = arg as Uri
            // The campaign id comes from the launching intent's "cid" extra, not from the Uri.
            val campaignId = activity.intent.getStringExtra("cid")
            // Only a non-empty id records an open and sends the campaign event with fixed source,
            // medium and campaign values.
            if (!campaignId.isNullOrEmpty()) {
                Braze.getInstance(activity).logPushNotificationOpened(campaignId)
                val params = bundleOf("source" to "braze", "medium" to "mobile_push", "campaign" to "mobile_push")
                // A Timber tag applies to the next log call only, which is why each log line below
                // sets it again.
                Timber.tag(activity.HUB_LOG_TAG)
                Timber.d("Logging Firebase CAMPAIGN_DETAILS event with params: $params")
                activity.firebaseAnalyticsManager.sendEvent(FirebaseEvent.CampaignDetails(params))
            }
            Timber.tag(activity.LOG_TAG)
            Timber.i("deeplink data: $data")
            Timber.tag(activity.LOG_TAG)
            Timber.i("Braze campaign id: $campaignId")
            // The app link is always handed on, whether or not a campaign id was present, and then
            // the router activity finishes.
            activity.deeplinkSolver.handleAppLink(activity, data, activity.intent)
            activity.finish(false)
            Unit
        }
    }
}
