/*
 * Provides a share button view. It inflates its layout, finds the Button marked with the share tag
 * and tints its text from the styled color attribute, or from medium gray. Nothing responds to
 * clicks until setup stores the media stub and item details and wires both this layout and the
 * button to share(). share() builds a ShareableItem from those stored fields and passes it to the
 * injected ShareContent with the source "feed".
 */
package com.torneren.android.app.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.R
import com.torneren.android.app.domain.ShareContent
import com.torneren.android.app.domain.ShareableItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import torneren.android.feature_common.R as CommonR

@Suppress("unused")
class ShareControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

	private var mediaStub: MediaStub? = null
	private var meta: Meta? = null
	private var headline: String? = null
	private var contentTypeName: String? = null

	private val shareContent by inject<ShareContent>()

	/**
	 * This is rebuilt on every read and stays null until setup supplies a mediaStub, so share()
	 * returns without acting before then.
	 */
	private val shareableItem: ShareableItem?
		get() = mediaStub?.let { ShareableItem(headline, contentTypeName, it.share_url, meta, it.coid) }

	private var tintColor: Int = 0
	private val shareIconView: Button

	init {
		attrs?.let {
			val typedArray = context.theme.obtainStyledAttributes(
				it, R.styleable.ShareControl, 0, 0
			)
			try {
				// Returns 0 when the attribute is absent. An explicit color whose value is 0,
				// fully transparent, is also replaced by the gray below.
				tintColor = typedArray.getColor(R.styleable.ShareControl_color, tintColor)
			} finally {
				// The TypedArray is recycled in finally so it is released even if reading the
				// color throws.
				typedArray.recycle()
			}
		}
		View.inflate(context, R.layout.share_control, this)
		// No color given in the attributes: fall back to the default gray
		if (tintColor == 0) {
			tintColor = ContextCompat.getColor(context, CommonR.color.medium_gray)
		}
		// The cast fails if no view carries the tag or if that view is not a Button.
		shareIconView = findViewWithTag<View>(context.getString(CommonR.string.shareIconTag)) as Button
		shareIconView.id = View.generateViewId()
	}

	fun share() {
		val item = shareableItem ?: return
		shareContent.execute(context, item, "feed")
	}

	fun setup(mediaStub: MediaStub, headline: String?, type: ContentType?, meta: Meta?) {
		this.mediaStub = mediaStub
		this.headline = headline
		this.meta = meta
		// A null type is stored as an empty name, not null.
		this.contentTypeName = type?.name ?: ""

		shareIconView.setTextColor(tintColor)
		this.setOnClickListener { share() }
		shareIconView.setOnClickListener { share() }
	}
}
