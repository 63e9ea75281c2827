package net.sydalor.android.clicks

import android.content.res.TypedArray
import android.os.Bundle
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R
import androidx.media3.ui.c_2
import androidx.media3.ui.f_2
import androidx.media3.ui.i
import androidx.media3.ui.k
import androidx.mediarouter.app.MediaRouteChooserDialog
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType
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
import com.torneren.android.feature_article_details.ui.viewholders.related.RelatedViewHolder
import com.torneren.android.feature_closings.ui.list.ClosingInstitutionViewHolder
import com.torneren.android.feature_gallery.ui.recycler.GalleryRecommendationViewHolder
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerFragment
import com.torneren.android.feature_search.ui.recycler.SearchHitsViewHolder
import com.google.android.material.sidesheet.a_2
import java.util.Date
import java.util.Locale
import net.sydalor.android.`in`.ActionTarget
import net.sydalor.android.`in`.ClearableInput
import net.sydalor.android.`in`.PasswordToggleField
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
	 * Each click runs one branch chosen by kind, and target is cast to the type that branch
	 * expects. A kind paired with the wrong target type throws ClassCastException on the first
	 * click, and any kind above 28 falls through to the PushAlertArrowViewHolder branch.
	 */
	override fun onClick(view: View) {
		when (kind) {
			0 -> FullScreenVideoDialogFragment.a(target as FullScreenVideoDialogFragment, view)
			1 -> FullScreenVideoDialogFragment.a(target as VideoPlayer, view)
			2 -> TextTabView.handleClick(target as TextTabView)
			3 -> {
				val holder = target as ClosingInstitutionViewHolder
				// The details view's current visibility picks the toggle direction. Focus then
				// moves to the newly shown details, or back to the whole row when they collapse,
				// so accessibility services announce the right element.
				val visible = holder.binding.institutionDetailTV.visible
				holder.setDetailsExpanded(!visible)
				if (!visible) {
					holder.binding.institutionDetailTV.accessibilityFullFocus()
				} else {
					holder.binding.root.accessibilityFullFocus()
				}
			}
			4 -> {
				val action = target as () -> Unit
				action.invoke()
			}
			5 -> {
				val holder = target as GalleryRecommendationViewHolder
				val clickHandler = holder.recommendationClickHandler
				// A holder clicked before any item was bound fails here with the same exception a
				// lateinit read would give, rather than passing null on.
				val gallery = holder.gallery ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized")
				clickHandler.invoke(gallery.coid)
			}
			6 -> {
				val dialog = target as a_2
				// Only a dialog that is showing and has m set reacts. Cancelling is then further
				// gated on the cached close-on-touch-outside flag.
				if (dialog.m && dialog.isShowing) {
					if (!dialog.o) {
						// The windowCloseOnTouchOutside theme attribute is read once and cached in
						// n, with o marking it as read, so later clicks skip the style lookup. It
						// defaults to true when the theme does not set it.
						val attributes: TypedArray = dialog.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
						dialog.n = attributes.getBoolean(0, true)
						attributes.recycle()
						dialog.o = true
					}
					if (dialog.n) {
						dialog.cancel()
					}
				}
			}
			7 -> {
				val activity = target as LocationDisclaimerActivity
				activity.viewModel.onLocationLaterClicked()
			}
			8 -> {
				val fragment = target as LocationDisclaimerFragment
				(fragment.viewModel.value as LocationDisclaimerViewModel).onEnableLocationClicked(fragment.needBackgroundLocationPermission)
			}
			9 -> {
				val controlView = target as PlayerControlView
				controlView.updateIsFullscreen(!controlView.t0)
			}
			10 -> {
				val controlView = (target as c_2).d
				val player = controlView.q0
				// Command 29 is Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS. Without a player or
				// that command, the click leaves the menu open and changes nothing.
				if (player != null && player.isCommandAvailable(29)) {
					val trackSelectionParameters: TrackSelectionParameters = controlView.q0.getTrackSelectionParameters()
					// Track type 1 is audio. Clearing audio overrides and re-enabling the type
					// hands audio choice back to automatic selection, and the settings row at
					// index 1 is relabelled "auto" to match.
					Util.castNonNull(controlView.q0).setTrackSelectionParameters(trackSelectionParameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build())
					controlView.m.c[1] = controlView.getResources().getString(R.string.exo_track_selection_auto)
					controlView.r.dismiss()
				}
			}
			11 -> {
				val viewHolder = target as f_2
				val controlView = viewHolder.e
				// The adapter position picks the submenu: row 0 opens the adapter in n, row 1 the
				// adapter in p, and any other row just closes the popup. checkNotNull throws if G
				// is null.
				if (viewHolder.bindingAdapterPosition == 0) {
					controlView.d(controlView.n, Assertions.checkNotNull(controlView.G))
				} else if (viewHolder.bindingAdapterPosition == 1) {
					controlView.d(controlView.p, Assertions.checkNotNull(controlView.G))
				} else {
					controlView.r.dismiss()
				}
			}
			12 -> {
				val controlView = (target as i).d
				if (controlView.q0 != null && controlView.q0.isCommandAvailable(29)) {
					val trackSelectionParameters: TrackSelectionParameters = controlView.q0.getTrackSelectionParameters()
					// Track type 3 is text. Besides clearing text overrides, this drops the
					// preferred language and role flags. An ignored-flags mask of -3 ignores every
					// selection flag except bit 1, so only forced subtitles can still be picked
					// automatically.
					controlView.q0.setTrackSelectionParameters(trackSelectionParameters.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(-3).setPreferredTextLanguage(null).setPreferredTextRoleFlags(0).build())
					controlView.r.dismiss()
				}
			}
			13 -> {
				val overflow = target as k
				overflow.g()
				// One listener serves both overflow buttons, and the view id decides which
				// animation runs after g().
				if (view.id == R.id.exo_overflow_show) {
					overflow.q.start()
				} else if (view.id == R.id.exo_overflow_hide) {
					overflow.r.start()
				}
			}
			14 -> {
				val input = target as ClearableInput
				val editText = input.editText
				if (editText != null) {
					// A null Editable is skipped, but refreshState still runs whenever the
					// EditText exists.
					val content: Editable? = editText.getText()
					content?.clear()
					input.refreshState()
				}
			}
			15 -> {
				val actionTarget = target as ActionTarget
				actionTarget.performAction()
			}
			16 -> {
				val toggle = target as PasswordToggleField
				val field = toggle.editText
				if (field != null) {
					// The cursor position is saved before the transformation method changes,
					// because that swap can move the selection. A negative value means there was
					// no selection, so nothing is restored.
					val start: Int = field.getSelectionEnd()
					val that: TextView? = toggle.editText
					// If the field currently masks text, masking is removed; any other state,
					// including no transformation at all, turns masking on.
					if (that != null && that.getTransformationMethod() is PasswordTransformationMethod) {
						toggle.editText.setTransformationMethod(null)
					} else {
						toggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance())
					}
					if (start >= 0) {
						toggle.editText.setSelection(start)
					}
					toggle.refreshState()
				}
			}
			17 -> {
				val dialog = target as MediaRouteChooserDialog
				dialog.dismiss()
			}
			18 -> {
				val holder = target as SearchHitsViewHolder
				val onItemClicked = holder.onItemClicked
				val item = holder.item ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized")
				onItemClicked.invoke(item)
			}
			19 -> DefaultInAppMessageViewWrapper.s(target as DefaultInAppMessageViewWrapper, view)
			20 -> {
				val holder: ExpandableDrawerChildItemViewHolder = target as ExpandableDrawerChildItemViewHolder
				val drawerItem = holder.item
				// A drawer child with no bound item ignores the click instead of navigating.
				drawerItem?.let {
					holder.navigateAction.invoke(it)
				}
			}
			21 -> {
				val activity = target as NativoSponsoredPageActivity
				activity.finish()
			}
			22 -> DefaultInAppMessageModalViewFactory.b(target as DefaultInAppMessageModalViewFactory, view)
			23 -> {
				val holder = target as EmbeddedMediaViewHolder
				val media = holder.currentItem ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized")
				val activity = holder.activity
				val magnumContent: DetailContent = media.magnumContent
				// A Gallery opens the gallery browser. Every other content type is sent to
				// full-screen video.
				if (magnumContent is Gallery) {
					holder.navigator.value.startBrowseGalleryActivity(activity, magnumContent)
				} else {
					holder.navigator.value.startFullScreenVideo(activity, magnumContent)
				}
			}
			24 -> {
				val holder = target as ListicleViewHolder
				val value = holder.navigator.value
				val context = view.context
				val item = holder.currentItem ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized")
				value.launchBrowser(context, item.shopNowLink)
			}
			25 -> {
				val holder = target as HeaderViewHolder
				val mediaType = holder.currentItem.type.toString()
				val coid = holder.currentItem.coid.toString()
				// The hit timestamp is UTC with second precision, for example 2024-01-05T13:07:42.
				val currentTimeStamp = HtvDateUtils.getDateInFormat(Date(), "UTC", "yyyy-MM-dd'T'HH:mm:ss")
				val eventCategory = FirebaseAnalyticsDimension.EventCategory.name to "NearMe"
				val eventAction = FirebaseAnalyticsDimension.EventAction.name to "interaction"
				val mediaTypePair = FirebaseAnalyticsDimension.MediaType.name to mediaType.toUpperCase(Locale.US)
				val coidPair = FirebaseAnalyticsDimension.Coid.name to coid
				val hitTimestamp = FirebaseAnalyticsDimension.HitTimestamp.name to currentTimeStamp
				val bundle: Bundle = bundleOf(eventCategory, eventAction, mediaTypePair, coidPair, hitTimestamp)

				holder.currentItem.getMeta()?.let { meta: Meta ->
					val navContexts: Array<String>? = meta.getNav_context()
					// Nav context entries fill the primary, section and subsection slots from the
					// right, and missing slots become "undefined". For example, ["news", "local"]
					// gives primary "undefined", section "news" and subsection "local". Arrays
					// longer than three, or a null array, give all "undefined".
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
					val params = mapOf(
						FirebaseAnalyticsDimension.SourceSite to meta.getSourceSite(),
						FirebaseAnalyticsDimension.PublishDate to meta.getPublishDate(),
						FirebaseAnalyticsDimension.PrimaryCollection to triple.first,
						FirebaseAnalyticsDimension.SectionName to triple.second,
						FirebaseAnalyticsDimension.SubsectionName to triple.third,
						FirebaseAnalyticsDimension.AllCollections to meta.getAll_collections()?.replace("%2C", ","),
					)
					// Only dimensions with a non-empty value are sent
					val pairs = params
						.filterValues { !it.isNullOrEmpty() }
						.mapKeys { it.key as FirebaseAnalyticsDimension }
						.mapValues { it.value ?: "" }
						.map { it.key.name to it.value }
						.toTypedArray()
					// Meta dimensions are added on top of the base five keys in the bundle, so a
					// matching key would overwrite the base value. When meta is null, only the
					// base keys are sent.
					bundle.putAll(bundleOf(*pairs))
				}
				// The analytics event is sent before navigation, so it is recorded even if
				// starting the map activity fails.
				val event = FirebaseEvent.UserTappedNearMeMapInArticle(bundle)
				holder.analyticsManagerLazy.value.sendEvent(event)
				holder.navigator.startUtilityMapActivity(holder.activity, holder.currentItem.coid)
			}
			26 -> {
				val holder = target as VideoHeaderViewHolder
				holder.activity.onVideoHeaderClick(holder.getBindingAdapterPosition(), holder.currentItem)
			}
			27 -> InAppMessageModalView.k(target as InAppMessageModalView, view)
			28 -> {
				val holder = target as RelatedViewHolder
				val params = holder.relatedContentAnalytics.value.createAnalyticsParams(holder.currentItem ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized"))
				// Each dimension key becomes its enum name in the bundle.
				val pairs = params.map { it.key.name to it.value }.toTypedArray()
				val bundle = bundleOf(*pairs)
				val event = FirebaseEvent.UserTappedRelatedEmbedInArticle(bundle)
				holder.firebaseAnalyticsManager.value.sendEvent(event)
				val navigator = holder.navigator.value
				val activity = holder.activity
				val typeItem = holder.currentItem ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized")
				val contentType: ContentType? = typeItem.contentType
				val coidItem = holder.currentItem ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized")
				// No extra argument is passed for the last navigation parameter.
				navigator.startBrowseDetailActivity(activity, contentType, coidItem.coid, null)
			}
			else -> {
				val holder = target as PushAlertArrowViewHolder
				val onItemClicked = holder.onItemClicked
				val item = holder.currentItem ?: throw UninitializedPropertyAccessException("lateinit property currentItem has not been initialized")
				onItemClicked.invoke(item)
			}
		}
	}

}
