/*
 * Binds ad data onto a native ad view holder and handles taps on it. canReuse fills the text,
 * image, date, sponsored and ad-choices views, then routes taps on the preview image and on the
 * whole view through handleClick; any exception while binding marks the ad data invalid and
 * returns false. handleClick fires the tracker URLs, may notify an impression, then branches on ad
 * type to show a landing page through the section adapter, open a click-out URL or start the story
 * activity. Binding needs CoreCache to return an NtvSectionConfig for data.sectionUrl, because any
 * other result, null included, makes the cast throw.
 */
package net.sydalor.sdk.injector

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import com.sydalor.core.CoreCache
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreRequestService
import com.sydalor.core.Log
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.analytics.TrackableEventNotifier
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvInjectableType
import net.sydalor.sdk.injectable.NtvNativeAdInjectable
import net.sydalor.sdk.section.NtvSectionConfig
import net.sydalor.sdk.stories.NtvStoryAdActivity
import net.sydalor.sdk.utils.CustomTypefaceSpan
import net.sydalor.sdk.utils.NtvUtils
import net.sydalor.sdk.utils.findActivity

class NtvNativeAdInjector<T : NtvNativeAdInjectable>(override val injectClass: Class<in T>) :
	NtvBaseInjector<T>(injectClass) {
	@SuppressLint("SetJavaScriptEnabled")
	override fun canReuse(injectable: NtvInjectable?, adData: NtvAdData?): Boolean {
		// Null ad data returns false right away, without touching the views or logging.
		val data = adData ?: return false
		try {
			// An injectable of any other type makes this cast throw, so it is caught below and the
			// ad data is marked invalid.
			val nativeAdInjectable = injectable as NtvNativeAdInjectable

			bindViewHolder(injectable, nativeAdInjectable.titleLabel)
			nativeAdInjectable.titleLabel.let { titleLabel ->
				titleLabel.text = data.title

				// Only DISPLAY ads get the click-out icon, drawn with a glyph from a bundled asset
				// font.
				if (data.adType == NtvAdData.AdType.DISPLAY) {
					val typeFace = Typeface.createFromAsset(
							titleLabel.context?.assets, "fonts/click_out_icon.ttf")

					// Appends the click-out icon glyph after the title
					val spannableString = SpannableString(data.title + " \uE900")
					val fontSpan = CustomTypefaceSpan(typeFace)
					// The span covers only the glyph. For the title "Sale" (length 4) the text is
					// "Sale " plus the glyph, and the span runs from 5 to 6.
					spannableString.setSpan(fontSpan, data.title!!.length + 1, data.title!!.length + 2,
							Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
					titleLabel.text = spannableString
				}
			}

			nativeAdInjectable.authorLabel.let { authorLabel ->
				var authorName = data.authorName
				if (nativeAdInjectable.shouldPrependAuthorByline) {
					authorName = "By $authorName"
				}
				authorLabel.text = authorName
			}

			nativeAdInjectable.previewTextLabel?.text = data.previewText

			// The section is looked up once here and captured by both click listeners below.
			val section = CoreCache.getSection(data.sectionUrl) as NtvSectionConfig

			nativeAdInjectable.previewImageView?.let { previewImageView ->
				NtvUtils.resizeAndSetImage(
						data.previewImageURL, previewImageView, NtvAdData.NtvCropMode.ASPECT_FILL, true)
				previewImageView.setOnClickListener {
					handlePreviewClick(this@NtvNativeAdInjector, data, section, it)
				}
			}

			nativeAdInjectable.authorImageView?.let { authorImageView ->
				NtvUtils.resizeAndSetImage(
						data.authorImageURL, authorImageView, NtvAdData.NtvCropMode.ASPECT_FIT, false)
			}

			nativeAdInjectable.dateLabel?.let { dateLabel ->
				val dateTextOverride = nativeAdInjectable.formatDate(data.date)
				// A non-null result from the injectable's own formatDate wins. Otherwise the date
				// is shown as year-month-day in the US locale, and a null date leaves the label
				// text null.
				val dateText = dateTextOverride ?: data.date?.let { date ->
					val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
					formatter.format(date)
				}

				dateLabel.text = dateText
			}

			nativeAdInjectable.displaySponsoredIndicators(true)

			nativeAdInjectable.adChoicesImageView?.let { adChoicesImageView ->
				val hasAdChoices = data.adChoicesUrl != null
				// The icon is shown and clickable only when an ad-choices URL exists; otherwise
				// the view is removed from layout.
				if (hasAdChoices) {
					adChoicesImageView.visibility = View.VISIBLE
					NtvUtils.resizeAndSetImage("https://cdn.example/adChoices.png",
							adChoicesImageView, NtvAdData.NtvCropMode.ASPECT_FIT, false)

					adChoicesImageView.isClickable = true
					adChoicesImageView.setOnClickListener {
						handleAdChoicesClick(data, nativeAdInjectable, it)
					}

				} else {
					adChoicesImageView.visibility = View.GONE
				}
			}

			Utils.injectOrRemoveISI(nativeAdInjectable.previewImageView, data, nativeAdInjectable)

			val view = nativeAdInjectable.view

			// Taps anywhere on the ad view take the same path as taps on the preview image.
			view.setOnClickListener {
				handleViewClick(this@NtvNativeAdInjector, data, section, it)
			}

			return true
		} catch (e: Exception) {
			val msg = "Failed to inject native article ad with class: " + injectClass.name
			Log.error(msg, e)
			// The exception is recorded on the ad data and control falls through to return false.
			data.setInvalid(e)
		}

		return false
	}

	companion object {
		internal fun handlePreviewClick(injector: NtvNativeAdInjector<*>,
							   data: NtvAdData,
							   section: NtvSectionConfig,
							   view: View?) {
			handleClick(view!!, data, section)
		}

		internal fun handleViewClick(injector: NtvNativeAdInjector<*>,
							data: NtvAdData,
							section: NtvSectionConfig,
							view: View?) {
			handleClick(view!!, data, section)
		}

		internal fun handleAdChoicesClick(data: NtvAdData,
								 nativeInjectable: NtvNativeAdInjectable,
								 view: View?) {
			// Opens adChoicesUrl through whichever activity handles ACTION_VIEW, using the
			// injectable view's context.
			val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data.adChoicesUrl))
			nativeInjectable.view.context?.startActivity(browserIntent)
		}

		internal fun handleClick(view: View, data: NtvAdData, section: NtvSectionConfig) {
			try {

				// Each impression URL is fired on click. URLs that pass isUrlValid get a plain
				// request with HTTP failures reported; the rest are loaded through a web view.
				val clickTrackers = data.coreAdData?.impressionUrls

				if (null != clickTrackers) {
					clickTrackers.forEach {
						if (NtvUtils.isUrlValid(it)) {
							CoreRequestService.request(it) { response ->
								CoreErrorReporting.reportHttpFailure(
										response, "Failed third party click tracker", it)
							}
						} else {
							CoreRequestService.requestWithWebViewFor(it)
						}
					}
				}

				// The GAM click tracker gets the same valid-or-web-view treatment as the URLs
				// above.
				val clickTrackerDFP = data.clickTrackerDFP

				if (null != clickTrackerDFP) {
					if (NtvUtils.isUrlValid(clickTrackerDFP)) {
						CoreRequestService.request(clickTrackerDFP) { response ->
							CoreErrorReporting.reportHttpFailure(
									response, "Failed GAM click tracker", clickTrackerDFP)
						}
					} else {
						CoreRequestService.requestWithWebViewFor(clickTrackerDFP)
					}
				}

				val rateType = data.rateType
				// A click also notifies an impression only when rateType equals 4.
				if (rateType == 4) {
					TrackableEventNotifier.notifyImpression(view, data)
				}

				when (data.adType) {
					NtvAdData.AdType.NATIVE -> {
						// The landing-page injector's class becomes the intent target, with the
						// section URL and location identifier passed as extras.
						val injector = NtvInjectorService.getInjector(
								NtvInjectableType.LANDING_PAGE, section, data.locationIdentifier)
						val intent = Intent(view.context, injector?.injectClass).apply {
							putExtra("sectionurl", data.sectionUrl)
							putExtra("id", data.locationIdentifier)
						}

						// A null coreAdData throws and is caught below. A container that is not a
						// ViewGroup only logs a warning, and no landing page is shown.
						val container = data.coreAdData!!.container as? ViewGroup
						if (container != null) {
							// The service keeps only a weak reference, so it does not hold the
							// container view strongly.
							NtvInjectorService.containerRef = WeakReference(container)

							data.sectionUrl?.let {
								section.adapter?.needsDisplayLandingPage(intent, it, container)
							}
						} else {
							Log.warn("Invalid container for Nativo Landing Page: $container")
						}
					}
					NtvAdData.AdType.DISPLAY -> {
						val sectionURLString = data.sectionUrl
						val landingPageURLString = data.sponsoredArticleURL
						val container = data.coreAdData!!.container as? ViewGroup

						// The click-out URL is handed on only when the section URL, adapter,
						// landing URL and container are all non-null; otherwise the click does
						// nothing further.
						if (null != sectionURLString) {
							section.adapter?.let { adapter ->
								if (null != landingPageURLString) {
									container?.let {
										adapter.needsDisplayClickOutURL(
												landingPageURLString, sectionURLString, it)
									}
								}
							}
						}
					}
					NtvAdData.AdType.STORY -> {
						val context = view.context
						val activity = context.findActivity()

						var options: Bundle? = null
						// A scene transition is used only when an Activity can be found from the
						// view's context.
						if (null != activity) {
							options = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
						}

						val intent = Intent(activity, NtvStoryAdActivity::class.java)
								.putExtra("ntvStoryData", data.genericHtmlContent)
								.putExtra("ntvStoryKey", data.hashCode())

						// If no Activity was found, this throws and is caught below, so the story
						// is not opened.
						activity!!.startActivity(intent, options)
					}
					else -> {
					}
				}
			} catch (e: Exception) {
				// Every failure in click handling is reported and logged but not rethrown, so the
				// click listener itself does not propagate exceptions.
				CoreErrorReporting.recordError(
						CoreCompositeError(e, "NativeAdInjector clickHandler"))
				Log.error("NativeAdInjector failed handle click", e)
			}
		}
	}
}
