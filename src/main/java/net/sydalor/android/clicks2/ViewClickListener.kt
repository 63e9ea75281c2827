/*
 * Dispatches a click to one of several behaviours chosen by an integer action code, taking up to
 * three untyped values: a callee plus two arguments. Each branch casts callee, data and data2 to
 * the types its code expects and then either calls a navigator to open a screen or sends analytics
 * before navigating. A wrong combination of code and values fails with ClassCastException at click
 * time. Several branches read navigator.value on the holder, so the navigator is resolved only
 * when the click happens.
 */
package net.sydalor.android.clicks2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.support.AuthorStub
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.elnefen.magnumapi.network.model.type.ContentType
import com.elnefen.magnumapi.network.model.type.NowcastMode
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.customview.appbar.carousel.AlertCarouselFragment
import com.torneren.android.app.customview.appbar.nowcast.NowcastViewsManager
import com.torneren.android.app.feed.views.StoryViewHolder
import com.torneren.android.app.feed.views.TopStoryViewHolder
import com.torneren.android.app.feed.views.WeatherHomeViewHolder
import com.torneren.android.app.feed.views.newsteam.NewsTeamAuthorViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder
import com.torneren.android.feature_gallery.ui.recycler.GalleryImageSlideViewHolder
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injector.NtvVideoAdInjector

/**
 * The parameter order differs from ActionClickListener: action sits third, between data and data2,
 * so positional constructor calls must follow this order.
 */
class ViewClickListener(
    private val callee: Any?,
    private val data: Any?,
    private val action: Int,
    private val data2: Any?
) : View.OnClickListener {
    /**
     * Only code 7 uses the clicked view, and it requires that view to be non-null.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Code 0 starts full-screen video for the detail content, with the activity taken
                // from data rather than from the holder.
                val call = callee as GalleryImageSlideViewHolder
                val activity = data as HTVActivity
                val detailContent = data2 as DetailContent
                with(call) {
                    navigator.startFullScreenVideo(activity, detailContent)
                }
            }
            1 -> {
                // Code 1 uses the context passed as data, not one taken from the holder.
                val call = callee as NewsTeamAuthorViewHolder
                val context = data as Context
                val authorStub = data2 as AuthorStub
                call.navigator.value.startAuthorDetailActivity(context, authorStub)
            }
            2 -> {
                // Code 2 does nothing at all, not even the analytics event, when the fragment has
                // no activity. Once attached, the event is sent on every click, even when the
                // route is blank or matches no branch.
                val call = callee as AlertCarouselFragment
                val route = data as String
                val type = data2 as ContentType

                call.activity?.let {
                    call.firebaseAnalyticsManager.sendEvent(FirebaseEvent.UserClickedAlertBar())

                    if (route.isNotBlank()) {
                        // The link check comes first, so with type link the route is treated as a
                        // URL even if it reads "detail". A non-link route such as "sports" sends
                        // only the event and opens nothing.
                        if (type == ContentType.link) {
                            call.navigator.launchBrowser(it, route)
                        } else {
                            when (route) {
                                "detail" -> {
                                    // Only the "detail" route also reports to Braze, and it opens
                                    // the article by the alert's coid rather than by the route.
                                    call.brazeAnalytics.clickedBreakingNewsBar()
                                    call.navigator.startArticleDetailActivity(
                                        it,
                                        call.alertData.coid
                                    )
                                }
                                "closings" -> {
                                    call.navigator.startClosingsActivity(it)
                                }
                                "weather" -> {
                                    call.navigator.startWeatherAlertsActivity(it)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                // Code 3 records which kind of nowcast was clicked in several analytics services,
                // sends a screen view, and only then opens the nowcast screen.
                val call = callee as NowcastViewsManager
                val nowcast = data as NowcastData
                val context = data2 as Context
                val firebaseUserPropertiesCoordinator = call.firebaseUserPropertiesCoordinator
                val analytics = call.firebaseAnalyticsManager
                val braze = call.brazeAnalytics

                braze.watchedANewcast()
                // The title falls back from programTitle to title to an empty string, so the
                // bundle never holds null.
                val pageTitle = nowcast.programTitle ?: nowcast.title ?: ""

                // Both upcoming and live count as live news; every other mode is reported as VOD.
                if (nowcast.mode == NowcastMode.upcoming || nowcast.mode == NowcastMode.live) {
                    val bundle = Bundle()
                    bundle.putString(
                        FirebaseAnalyticsDimension.VideoType.name,
                        "Nowcast Live"
                    )
                    bundle.putString(FirebaseAnalyticsDimension.PageTitle.name, pageTitle)
                    analytics.sendEvent(FirebaseEvent.VideoClicked(bundle))
                    braze.watchedLiveNews()
                    firebaseUserPropertiesCoordinator.trackFirstContentLiveNews()
                } else {
                    val bundle = Bundle()
                    bundle.putString(
                        FirebaseAnalyticsDimension.VideoType.name,
                        "Nowcast VOD"
                    )
                    bundle.putString(FirebaseAnalyticsDimension.PageTitle.name, pageTitle)
                    analytics.sendEvent(FirebaseEvent.VideoClicked(bundle))
                    braze.watchedVodNews()
                    firebaseUserPropertiesCoordinator.trackFirstContentVodNews()
                }

                // Unlike pageTitle, this uses programTitle alone and falls back straight to an
                // empty string, skipping title.
                call.analyticsService.sendScreenView(
                    nowcast.metadata,
                    nowcast.programTitle ?: "",
                    "livevideo",
                    nowcast.coid.toString()
                )

                // Navigation comes after all the analytics calls and uses the context passed as
                // data2.
                call.navigator.startNowcastActivity(context)
            }
            4 -> {
                val call = callee as BaseContentCardView<*>
                val card = data as Card
                val clickAction = data2 as UriAction

                // Braze's BaseContentCardView.bindViewHolder lambda; the jar runs its own (private there).
                throw UnsupportedOperationException("Braze BaseContentCardView internal, not reachable here")
            }
            5 -> {
                val call = callee as DefaultInAppMessageViewWrapper
                val button = data as MessageButton
                val inAppMessage = data2 as IInAppMessageImmersive

                // Braze's button click lambda of DefaultInAppMessageViewWrapper; the jar runs its own.
                throw UnsupportedOperationException("Braze DefaultInAppMessageViewWrapper internal, not reachable here")
            }
            6 -> {
                // Code 6 does nothing for a null author; with a non-null author, a null context
                // throws NullPointerException at the !! assertion.
                val call = callee as Author?
                val holder = data as HeaderViewHolder<*>
                val context = data2 as Context?

                if (call != null) {
                    holder.navigator.startAuthorDetailActivity(context!!, call)
                }
            }
            7 -> {
                // Code 7 forwards the ad data, the injector, the injectable and the non-null
                // clicked view to the video injector's click handling.
                val call = callee as NtvAdData
                val injector = data as NtvVideoAdInjector<*>
                val injectable = data2 as NtvInjectable

                NtvVideoAdInjector.onVideoClick(call, injector, injectable, v!!)
            }
            8 -> {
                // Codes 8 and 9 both use a StoryViewHolder and an activity; they differ only in
                // whether data2 is an author (author detail) or a media stub (browse detail).
                val call = callee as StoryViewHolder
                val activity = data as HTVActivity
                val authorStub = data2 as AuthorStub

                call.navigator.value.startAuthorDetailActivity(activity, authorStub)
            }
            9 -> {
                val call = callee as StoryViewHolder
                val activity = data as HTVActivity
                val mediaStub = data2 as MediaStub

                call.navigator.value.startBrowseDetailActivity(activity, mediaStub)
            }
            10 -> {
                // Code 10 does the same browse navigation as code 9, but for a top-story holder.
                val call = callee as TopStoryViewHolder
                val activity = data as HTVActivity
                val mediaStub = data2 as MediaStub

                call.navigator.value.startBrowseDetailActivity(activity, mediaStub)
            }
            11 -> {
                // Code 11 takes the context from the TextView passed as data, not from an
                // activity.
                val call = callee as TopStoryViewHolder
                val tv = data as TextView
                val authorStub = data2 as AuthorStub

                with(call) {
                    navigator.value.startAuthorDetailActivity(tv.context, authorStub)
                }
            }
            else -> {
                // Every code outside 0 to 11 reaches this branch, so an unexpected code fails with
                // ClassCastException unless callee is a WeatherHomeViewHolder.
                val call = callee as WeatherHomeViewHolder
                val activity = data as HTVActivity
                val mediaStub = data2 as MediaStub

                call.dependencyLazy.value.startBrowseDetailActivity(activity, mediaStub)
            }
        }
    }
}
