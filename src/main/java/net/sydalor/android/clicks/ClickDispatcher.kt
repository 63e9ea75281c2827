/*
 * Routes clicks from many kinds of views through one listener, where an integer fixed at
 * construction picks a branch that casts the stored target to one expected type and calls into it.
 * Nothing is kept besides the two constructor values, so each click reads the target's current
 * state, such as its bound item, at click time. If kind and target do not match, the click fails
 * with ClassCastException, and several kinds throw UnsupportedOperationException instead of
 * acting. Every kind not listed in a case falls through to the push-alert branch.
 */
package net.sydalor.android.clicks

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.mediarouter.app.MediaRouteChooserDialog
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.drawer.ExpandableDrawerChildItemViewHolder
import com.torneren.android.app.feature_settings.ui.push.adapter.PushAlertArrowViewHolder
import com.torneren.android.app.feed.views.extendedcarousel.text.TextTabView
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.kotlinextensions.accessibilityFullFocus
import com.torneren.android.app.utils.kotlinextensions.visible
import com.torneren.android.feature_article_details.ui.nativo.NativoSponsoredPageActivity
import com.torneren.android.feature_article_details.ui.viewholders.EmbeddedMediaViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.ListicleViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.VideoHeaderViewHolder
import com.torneren.android.feature_closings.ui.list.ClosingInstitutionViewHolder
import com.torneren.android.feature_gallery.ui.recycler.GalleryRecommendationViewHolder
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerFragment
import com.torneren.android.feature_search.ui.recycler.SearchHitsViewHolder
import java.util.Date
import java.util.Locale
import net.sydalor.sdk.video.VideoPlayer
import net.sydalor.sdk.video.fullscreen.FullScreenVideoDialogFragment

/**
 * Shared click listener: [kind] selects what a click does with [target].
 */
class ClickDispatcher(
        val target: Any,
        val kind: Int,
) : View.OnClickListener {

	/**
	 * The clicked view is read only by kind 0, which passes it on, and kind 24, which takes its
	 * context; every other branch ignores it.
	 */
	override fun onClick(view: View) {
		// Kind is matched against plain integer constants with no range check, so a value like 29
		// or -1 reaches the else branch.
		when (kind) {
			0 -> (target as FullScreenVideoDialogFragment).onExitClicked(view)
			1 -> (target as VideoPlayer).learnMore()
			2 -> (target as TextTabView).onShowMoreLessClicked()
			// Toggles the institution details and moves accessibility focus to match the new
			// state.
			3 -> {
				val holder = target as ClosingInstitutionViewHolder
				// This is the state before the click. Hidden details give false, so the holder
				// expands and focus goes to the detail text. Shown details give true, so the
				// holder collapses and focus returns to the row root.
				val visible = holder.binding.institutionDetailTV.visible
				holder.setDetailsExpanded(!visible)
				if (!visible) {
					holder.binding.institutionDetailTV.accessibilityFullFocus()
				} else {
					holder.binding.root.accessibilityFullFocus()
				}
			}
			4 -> {
				// At run time the cast only checks that the target is a zero-argument function.
				val action = target as () -> Unit
				action.invoke()
			}
			5 -> {
				val holder = target as GalleryRecommendationViewHolder
				val clickHandler = holder.onRecommendationClicked
				// A holder with no bound gallery throws an exception that looks like a lateinit
				// failure; the handler receives only the gallery's coid.
				val gallery = holder.gallery ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized")
				clickHandler.invoke(gallery.coid)
			}
			// Material's sheet dialog touch-outside handler (obfuscated a_2 and its fields in one material build);
			// the jar runs its own.
			6 -> throw UnsupportedOperationException("material sheet dialog internal, not reachable here")
			// Defers the location prompt through the activity's view model.
			7 -> {
				val activity = target as LocationDisclaimerActivity
				activity.viewModel.onLocationLaterClicked()
			}
			// Forwards the fragment's background-permission flag so the view model knows which
			// location permission to ask for.
			8 -> {
				val fragment = target as LocationDisclaimerFragment
				(fragment.viewModel as LocationDisclaimerViewModel).onEnableLocationClicked(fragment.needBackgroundLocationPermission)
			}
			// media3-ui PlayerControlView internals (private fields and obfuscated c_2/f_2/i/k inner classes of one
			// media3 build); the jar's PlayerControlView runs its own listeners.
			9, 10, 11, 12, 13 -> throw UnsupportedOperationException("media3-ui internal, not reachable here")
			// Material text-field end-icon delegates (clear text, action, password toggle) under names no file or jar
			// holds; the jar's TextInputLayout runs its own.
			14, 15, 16 -> throw UnsupportedOperationException("material end-icon internal, not reachable here")
			// Closes the route chooser without choosing a route.
			17 -> {
				val dialog = target as MediaRouteChooserDialog
				dialog.dismiss()
			}
			18 -> {
				val holder = target as SearchHitsViewHolder
				val onItemClicked = holder.onItemClicked
				// Throws like kind 5 when no search hit is bound; otherwise passes the whole hit
				// to the callback.
				val item = holder.item ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized")
				onItemClicked.invoke(item)
			}
			// Braze in-app message view internals (private lambdas in the jar, which runs its own).
			19 -> throw UnsupportedOperationException("Braze internal, not reachable here")
			20 -> {
				val holder: ExpandableDrawerChildItemViewHolder = target as ExpandableDrawerChildItemViewHolder
				// Unlike the other holder branches, a missing drawer item is silently ignored and
				// no navigation happens.
				val drawerItem = holder.item
				drawerItem?.let {
					holder.navigateAction.invoke(it)
				}
			}
			21 -> {
				// Closes the sponsored page.
				val activity = target as NativoSponsoredPageActivity
				activity.finish()
			}
			// This kind only throws, so any listener built with 22 fails on its first click.
			22 -> throw UnsupportedOperationException("Braze internal, not reachable here")
			23 -> {
				val holder = target as EmbeddedMediaViewHolder
				val media = holder.currentItem ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized")
				val activity = holder.activity
				val magnumContent: DetailContent = media.magnumContent
				// Gallery content opens the gallery browser; every other DetailContent type is
				// handed to the full-screen video screen.
				if (magnumContent is Gallery) {
					holder.navigator.startBrowseGalleryActivity(activity, magnumContent)
				} else {
					holder.navigator.startFullScreenVideo(activity, magnumContent)
				}
			}
			24 -> {
				val holder = target as ListicleViewHolder
				val value = holder.navigator
				// The browser is launched from the clicked view's context, not from a stored
				// activity.
				val context = view.context
				val item = holder.currentItem ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized")
				value.launchBrowser(context, item.shopNowLink)
			}
			25 -> {
				val holder = target as HeaderViewHolder<*>
				// Reads currentItem with no null guard, unlike the other holder branches.
				val mediaType = holder.currentItem.type.toString()
				val coid = holder.currentItem.coid.toString()
				// The timestamp is in UTC, to the second, with no zone suffix in the text.
				val currentTimeStamp = HtvDateUtils.getDateInFormat(Date(), "UTC", "yyyy-MM-dd'T'HH:mm:ss")
				val eventCategory = FirebaseAnalyticsDimension.EventCategory.name to "NearMe"
				val eventAction = FirebaseAnalyticsDimension.EventAction.name to "interaction"
				// Locale.US keeps the uppercased media type the same on every device locale.
				val mediaTypePair = FirebaseAnalyticsDimension.MediaType.name to mediaType.uppercase(Locale.US)
				val coidPair = FirebaseAnalyticsDimension.Coid.name to coid
				val hitTimestamp = FirebaseAnalyticsDimension.HitTimestamp.name to currentTimeStamp
				val bundle: Bundle = bundleOf(eventCategory, eventAction, mediaTypePair, coidPair, hitTimestamp)

				holder.currentItem.meta?.let { meta: Meta ->
					val navContexts: Array<String>? = meta.nav_context
					// Maps nav_context entries from the end, so the last entry is always the
					// subsection. For example, ["news","local"] gives
					// ("undefined","news","local"). A null array has a null size and takes the
					// else branch.
					val triple = when (navContexts?.size) {
						3 -> {
							Triple(navContexts?.get(0), navContexts?.get(1), navContexts?.get(2))
						}
						2 -> {
							Triple("undefined", navContexts?.get(0), navContexts?.get(1))
						}
						1 -> {
							Triple("undefined", "undefined", navContexts?.get(0))
						}
						else -> Triple("undefined", "undefined", "undefined")
					}
					// All collections are decoded from %2C to commas, so "a%2Cb" becomes "a,b".
					val params = mapOf(
						FirebaseAnalyticsDimension.SourceSite to meta.getSourceSite(),
						FirebaseAnalyticsDimension.PublishDate to meta.getPublishDate(),
						FirebaseAnalyticsDimension.PrimaryCollection to triple.first,
						FirebaseAnalyticsDimension.SectionName to triple.second,
						FirebaseAnalyticsDimension.SubsectionName to triple.third,
						FirebaseAnalyticsDimension.AllCollections to meta.all_collections?.replace("%2C", ","),
					)
					// Only dimensions with a non-empty value are sent
					val pairs = params
						.filterValues { !it.isNullOrEmpty() }
						.mapKeys { it.key as FirebaseAnalyticsDimension }
						.mapValues { it.value ?: "" }
						.map { it.key.name to it.value }
						.toTypedArray()
					// The five base pairs are already in the bundle; only meta dimensions that
					// have a value are merged in on top.
					bundle.putAll(bundleOf(*pairs))
				}
				// The event is sent even without meta, carrying only the base pairs, and it is
				// sent before the map screen opens.
				val event = FirebaseEvent.UserTappedNearMeMapInArticle(bundle)
				holder.analyticsManager.sendEvent(event)
				holder.navigator.startUtilityMapActivity(holder.activity, holder.currentItem.coid)
			}
			26 -> {
				val holder = target as VideoHeaderViewHolder
				// The adapter position is read at click time; RecyclerView reports NO_POSITION
				// (-1) when the holder is not bound to its adapter.
				holder.activity.onVideoHeaderClick(holder.getBindingAdapterPosition(), holder.currentItem)
			}
			27 -> throw UnsupportedOperationException("Braze internal, not reachable here")
			// Click of viewholders/related/RelatedViewHolder in another build of it: that holder is out of the build
			// (b, nothing calls it) and its own onClick holds its click; ArticleAdapter's related row is
			// viewholders/RelatedViewHolder, whose click is inline.
			28 -> throw UnsupportedOperationException("related.RelatedViewHolder is not in this build")
			else -> {
				// Reached by kind 29 and by every other unlisted value.
				val holder = target as PushAlertArrowViewHolder
				val onItemClicked = holder.onItemClicked
				// Same null guard as kinds 5 and 18 before the bound alert item goes to the
				// callback.
				val item = holder.currentItem ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized")
				onItemClicked.invoke(item)
			}
		}
	}

}
