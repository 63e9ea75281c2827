/*
 * Routes a click to one of several handlers chosen by an integer action code, so one listener
 * class can serve many different feed, article, gallery, location and ad views. The constructor
 * stores the code and two untyped values, callee and data. onClick casts them to whatever types
 * that code expects, so a mismatched pair fails with ClassCastException only when the view is
 * clicked, not when the listener is built.
 */
package net.sydalor.android.clicks2

import android.view.View
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.support.AuthorStub
import com.torneren.android.app.activity.HtvWebViewActivity
import com.torneren.android.app.databinding.UnitUtilityMapBinding
import com.torneren.android.app.feed.views.TopStoryViewHolder
import com.torneren.android.app.feed.views.WeatherHomeViewHolder
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.feature_article_details.domain.model.ArticleCommerce
import com.torneren.android.feature_article_details.ui.viewholders.CommerceViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.ListicleViewHolder
import com.torneren.android.feature_gallery.ui.recycler.GalleryImageSlideViewHolder
import com.torneren.android.feature_search_location.ui.list.LocationsListViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvNativeAdInjectable
import net.sydalor.sdk.injectable.NtvVideoAdInjectable
import net.sydalor.sdk.injector.NtvNativeAdInjector
import net.sydalor.sdk.injector.NtvVideoAdInjector

/**
 * action selects the branch; callee is the object whose navigator, view model or callback is used,
 * and data carries the argument, both cast without checks in onClick.
 */
class ActionClickListener(private val action: Int, private val callee: Any?, private val data: Any?) :
    View.OnClickListener {
    /**
     * Most branches ignore the clicked view; only codes 8 and 9 pass it on, and code 9 requires it
     * to be non-null.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Code 0 opens the route string in a browser, using the gallery holder's navigator
                // and its item view's context.
                val call = callee as GalleryImageSlideViewHolder
                val route = data as String

                with(call) { navigator.launchBrowser(itemView.context, route) }
            }
            1 -> {
                val call = callee as Snackbar
                val listener = data as View.OnClickListener

                // Material's Snackbar.setAction body; the jar runs its own (dispatchDismiss is protected there).
                throw UnsupportedOperationException("material Snackbar internal, not reachable here")
            }
            2 -> {
                // Code 2 asks the view model to refetch for the holder's current map state, then
                // hides the search button of the binding passed as data.
                val call = callee as UtilityMapViewHolder
                val binding = data as UnitUtilityMapBinding

                with(call) {
                    utilityMapViewModel.fetchNewInfoForState(currentMapState, true, false)
                    binding.searchButton.visibility = View.GONE
                }
            }
            3 -> {
                // Code 3 accepts a null item; the holder's onItemClicked callback fires only when
                // callee is non-null, otherwise the click does nothing.
                val call = callee as ArticleCommerce.Item?
                val holder = data as CommerceViewHolder

                call?.let { holder.onItemClicked.invoke(it) }
            }
            4 -> {
                // Code 4 starts full-screen video for the detail content, using the listicle
                // holder's activity.
                val call = callee as ListicleViewHolder
                val detailContent = data as DetailContent
                with(call) {
                    navigator.startFullScreenVideo(activity, detailContent)
                }
            }
            5 -> {
                // Code 5 reads adapterPosition at click time rather than bind time, so it gives
                // the row's current position, or RecyclerView.NO_POSITION (-1) if the holder is no
                // longer bound; the cast cannot check the generic types.
                @Suppress("UNCHECKED_CAST")
                val call = callee as Function1<Int, Unit>
                val holder = data as LocationsListViewHolder
                call(holder.adapterPosition)
            }
            6 -> {
                // Braze's InAppMessageFullView.resetMessageMargins lambda; the jar runs its own (private there).
                throw UnsupportedOperationException("Braze InAppMessageFullView internal, not reachable here")
            }
            7 -> {
                // Quick links of an ArticleDetailFragment that no file of the app holds (nor
                // HtvWebViewActivity's html/setUpQuickLinksForStub); nothing creates this case.
                throw UnsupportedOperationException("ArticleDetailFragment quick links: not in this app")
            }
            8 -> {
                // Codes 8 and 9 hand the ad data and its injectable to the ad injector; code 8
                // passes v unchanged, while code 9 asserts it non-null, so onClick(null) throws
                // NullPointerException there.
                val call = callee as NtvAdData
                val injectable = data as NtvNativeAdInjectable
                NtvNativeAdInjector.handleAdChoicesClick(call, injectable, v)
            }
            9 -> {
                val call = callee as NtvAdData
                val injectable = data as NtvVideoAdInjectable
                NtvVideoAdInjector.openAdChoices(call, injectable, v!!)
            }
            10 -> {
                // Code 10 resolves the navigator through navigator.value only when the click
                // happens.
                val call = callee as TopStoryViewHolder
                val authorStub = data as AuthorStub
                call.navigator.value.startAuthorDetailActivity(call.context, authorStub)
            }
            else -> {
                // Any code outside 0 to 10 lands here, so an unexpected code shows up as a
                // ClassCastException unless callee happens to be a WeatherHomeViewHolder.
                val call = callee as WeatherHomeViewHolder
                val authorStub = data as AuthorStub
                call.dependencyLazy.value.startAuthorDetailActivity(call.itemContext, authorStub)
            }
        }
    }
}
