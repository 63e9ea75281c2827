/*
 * Wraps one of many method calls as a one-argument function reference, picked by an integer kind.
 * invoke casts the stored receiver and the argument to the types that kind expects, calls that
 * method and returns its result. A type mismatch throws ClassCastException, and kinds with no
 * callable target throw UnsupportedOperationException. The secondary constructor fills the
 * reference's owner, name and signature from the companion lookups, which give distinct values
 * only for kinds 11, 14 and 20.
 */
package net.sydalor.android.gallery

import android.location.Location
import android.view.View
import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.data.AlertsData
import com.elnefen.magnumapi.network.model.data.ClosingsData
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent
import com.torneren.android.app.feature_settings.ui.SettingsActivity
import com.torneren.android.app.feature_settings.ui.push.PushCustomizationsActivity
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.utils.AdViewCache
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.feature_article_details.ui.viewholders.ProductGalleryViewHolder
import com.torneren.android.feature_author_details.data.AuthorDetailsMapper
import com.torneren.android.feature_closings.data.ClosingsDetailsMapper
import com.torneren.android.feature_closings.presentation.ClosingsViewState
import com.torneren.android.feature_closings.ui.ClosingsActivity
import com.torneren.android.feature_location_disclaimer.presentation.Event
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation
import com.torneren.android.feature_search_location.presentation.SearchLocationEvent
import com.torneren.android.feature_search_location.presentation.SearchLocationViewState
import com.torneren.android.feature_search_location.ui.SearchLocationActivity
import com.torneren.android.feature_search_location.ui.list.LocationsListAdapter
import com.torneren.android.feature_weather_alerts.data.WeatherAlertsMapper
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes the reference details straight to FunctionReferenceImpl and keeps kind for dispatch.
 * Nothing here checks arity, name or signature against kind.
 */
class ReferenceInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Fixes arity at 1 and flags at 0. For kind 20, the owner becomes AppConfigManagerImpl, the
     * name updateFromServer, and the signature its descriptor. Kind 0 instead falls to the
     * fallback Any and tryShowContextMenu, though invoke still calls ProductGalleryViewHolder.
     */
    constructor(receiver: Any?, kind: Int) : this(
        1,
        receiver,
        ownerOf(kind),
        nameOf(kind),
        signatureOf(kind),
        0,
        kind,
    )

    /**
     * receiver is the value held by FunctionReferenceImpl, so a null receiver fails at the cast.
     * Any kind outside 0 to 23, negatives included, reaches the final branch and calls
     * ClosingsActivity.onViewStateChanged.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (receiver as ProductGalleryViewHolder).onListItemClick(p1 as String)
            1 -> (receiver as SearchLocationActivity).onViewStateChanged(p1 as SearchLocationViewState)
            2 -> (receiver as SearchLocationActivity).handleEvents(p1 as SearchLocationEvent)
            3 -> (receiver as SearchLocationActivity).onLocationItemClick(p1 as ZipAndFormattedNameLocation)
            // Makes the same call as kind 3.
            4 -> (receiver as SearchLocationActivity).onLocationItemClick(p1 as ZipAndFormattedNameLocation)
            // Compose text context menu internals (the host node and the builder's addFilter are internal in the jar).
            5, 6 -> throw UnsupportedOperationException("Compose internal, not reachable here")
            7 -> (receiver as SettingsActivity).handleEvent(p1 as SettingsScreenEvent)
            8 -> (receiver as AdViewCache).onAdRemoved(p1 as View)
            9 -> (receiver as LocationsListAdapter).onItemClick(p1 as Int)
            // The Int cast unboxes, so a null argument fails here, as it does for kind 20.
            10 -> (receiver as PushCustomizationsActivity).onPushSubscriptionItemClicked(p1 as PushSubscriptionItem)
            11 -> (receiver as FusedLocationApiHelper).onNewLocationData(p1 as Location)
            // The mapper kinds return whatever map produces, so invoke's result carries data here,
            // not just Unit.
            12 -> (receiver as AuthorDetailsMapper).map(p1 as Author)
            // Compose clickable node internal (private in the jar).
            13 -> throw UnsupportedOperationException("Compose internal, not reachable here")
            14 -> (receiver as WeatherAlertsMapper).map(p1 as AlertsData)
            15 -> (receiver as SevereWeatherAlertsActivity).handleEvent(p1 as Event)
            // kotlin-reflect and Compose drag-shadow internals (private/internal in the jars).
            16, 17 -> throw UnsupportedOperationException("kotlin-reflect internal, not reachable here")
            18, 19 -> throw UnsupportedOperationException("Compose internal, not reachable here")
            20 -> (receiver as AppConfigManagerImpl).updateFromServer(p1 as Int)
            21 -> (receiver as ClosingsDetailsMapper).map(p1 as ClosingsData)
            // kotlinx-coroutines JobNode and Compose PullRefreshState.onPull are internal in the jars.
            22 -> throw UnsupportedOperationException("kotlinx-coroutines internal, not reachable here")
            23 -> throw UnsupportedOperationException("Compose internal, not reachable here")
            else -> (receiver as ClosingsActivity).onViewStateChanged(p1 as ClosingsViewState)
        }

    // Reference targets for instances built from a receiver and a kind only.
    private companion object {
        /**
         * Only kinds 11, 14 and 20 get a real owner class. Every other kind, including the ones
         * invoke handles, is described as Any.
         */
        fun ownerOf(kind: Int): Class<*> =
            when (kind) {
                11 -> FusedLocationApiHelper::class.java
                14 -> WeatherAlertsMapper::class.java
                20 -> AppConfigManagerImpl::class.java
                // The context menu host is a Compose-internal node no jar exposes: the fallback names Any.
                else -> Any::class.java
            }

        /**
         * Must stay in step with ownerOf and signatureOf, since all three lookups share the same
         * three explicit kinds and the same fallback.
         */
        fun nameOf(kind: Int): String =
            when (kind) {
                11 -> "onNewLocationData"
                14 -> "map"
                20 -> "updateFromServer"
                else -> "tryShowContextMenu"
            }

        /**
         * Signatures use JVM descriptor form. In kind 20 the escaped dollar sign keeps the module
         * suffix that Kotlin adds to an internal method's JVM name.
         */
        fun signatureOf(kind: Int): String =
            when (kind) {
                11 -> "onNewLocationData(Landroid/location/Location;)V"
                14 -> "map(Lcom/elnefen/magnumapi/network/model/data/AlertsData;)Lcom/torneren/android/feature_weather_alerts/domain/models/WeatherAlertsForLocation;"
                20 -> "updateFromServer\$feature_common_release(I)V"
                else -> "tryShowContextMenu-k-4lQ0M(J)V"
            }
    }
}
