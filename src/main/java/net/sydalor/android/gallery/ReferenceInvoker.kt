package net.sydalor.android.gallery

import android.location.Location
import android.view.View
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.currentValueOf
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
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.launch
import net.sydalor.android.contextmenu.ContextMenuHost
import net.sydalor.android.contextmenu.ContextMenuSuspendLambda
import net.sydalor.android.contextmenu.OffsetCallback

/**
 * One Function1 that dispatches on kind to a fixed method of the receiver, casting both receiver
 * and argument; a kind that mismatches the receiver type throws ClassCastException on invoke.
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
     * Builds the reference metadata from kind alone, with arity 1 and flags 0.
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
     * Any kind outside 0 to 23 falls through to the closings activity branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (receiver as ProductGalleryViewHolder).onListItemClick(p1 as String)
            1 -> (receiver as SearchLocationActivity).onViewStateChanged(p1 as SearchLocationViewState)
            2 -> (receiver as SearchLocationActivity).handleEvents(p1 as SearchLocationEvent)
            3 -> (receiver as SearchLocationActivity).onLocationItemClick(p1 as ZipAndFormattedNameLocation)
            4 -> (receiver as SearchLocationActivity).onLocationItemClick(p1 as ZipAndFormattedNameLocation)
            // Launches the menu coroutine only when a dropdown provider is present; otherwise
            // nothing happens and Unit is still returned.
            5 -> {
                val offset = p1 as Offset
                val host = receiver as ContextMenuHost
                val provider = host.currentValueOf(LocalTextContextMenuDropdownProvider)
                if (provider != null) {
                    val callback = OffsetCallback(host, offset)
                    host.coroutineScope.launch(block = ContextMenuSuspendLambda(host, offset, provider, callback, null))
                }
                Unit
            }
            // Unchecked cast: the argument must be a one-argument predicate or the call fails
            // later at use.
            6 -> (receiver as TextContextMenuBuilderScope).addFilter(p1 as (Any?) -> Boolean)
            7 -> (receiver as SettingsActivity).handleEvent(p1 as SettingsScreenEvent)
            8 -> (receiver as AdViewCache).onAdRemoved(p1 as View)
            9 -> (receiver as LocationsListAdapter).onItemClick(p1 as Int)
            10 -> (receiver as PushCustomizationsActivity).onPushSubscriptionItemClicked(p1 as PushSubscriptionItem)
            11 -> (receiver as FusedLocationApiHelper).onNewLocationData(p1 as Location)
            12 -> (receiver as AuthorDetailsMapper).map(p1 as Author)
            13 -> (receiver as AbstractClickableNode).onFocusChange(p1 as Boolean)
            14 -> (receiver as WeatherAlertsMapper).map(p1 as AlertsData)
            15 -> (receiver as SevereWeatherAlertsActivity).handleEvent(p1 as Event)
            16 -> (receiver as LazyJavaClassMemberScope).searchMethodsByNameWithoutBuiltinMagic(p1 as Name)
            17 -> (receiver as LazyJavaClassMemberScope).searchMethodsInSupertypesWithoutBuiltinMagic(p1 as Name)
            18 -> (receiver as CacheDrawScopeDragShadowCallback).cachePicture(p1 as CacheDrawScope)
            19 -> (receiver as CacheDrawScopeDragShadowCallback).cachePicture(p1 as CacheDrawScope)
            20 -> (receiver as AppConfigManagerImpl).updateFromServer(p1 as Int)
            21 -> (receiver as ClosingsDetailsMapper).map(p1 as ClosingsData)
            // A null Throwable is accepted here, unlike the other branches whose casts reject
            // null.
            22 -> (receiver as JobNode).invoke(p1 as Throwable?)
            23 -> (receiver as PullRefreshState).onPull(p1 as Float)
            else -> (receiver as ClosingsActivity).onViewStateChanged(p1 as ClosingsViewState)
        }

    // Reference targets for instances built from a receiver and a kind only.
    private companion object {
        /**
         * Only kinds 11, 14 and 20 have their own owner; every other kind reports the context menu
         * host, so metadata for kinds such as 0 or 7 names the wrong target.
         */
        fun ownerOf(kind: Int): Class<*> =
            when (kind) {
                11 -> FusedLocationApiHelper::class.java
                14 -> WeatherAlertsMapper::class.java
                20 -> AppConfigManagerImpl::class.java
                else -> ContextMenuHost::class.java
            }

        fun nameOf(kind: Int): String =
            when (kind) {
                11 -> "onNewLocationData"
                14 -> "map"
                20 -> "updateFromServer"
                else -> "tryShowContextMenu"
            }

        /**
         * Signatures use JVM descriptors, for example "(I)V" takes an int and returns void; the
         * names with a module suffix or mangled hash must match the compiled method names.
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
