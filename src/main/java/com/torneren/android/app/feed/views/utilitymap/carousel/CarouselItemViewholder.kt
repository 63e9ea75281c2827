/*
 * Binds one map item into a carousel row and sends the row's taps to the controller or the
 * listener. A tap on the row body moves the pager to that item, while taps on the title and share
 * icon go to the interaction listener. An accessibility delegate also selects the item when the
 * row or any child gains accessibility focus. setupView must run before any of these handlers
 * fires, since they all read currentItem.
 */
package com.torneren.android.app.feed.views.utilitymap.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.databinding.UtilityMapCarouselRowBinding
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.kotlinextensions.setVisible
import torneren.android.feature_common.R
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

class CarouselItemViewholder(
    private val binding: UtilityMapCarouselRowBinding,
    private val controller: CarouselController,
    internal val interactionListener: CarouselInteractionListener
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by setupView; every click and accessibility handler reads it, and reading it before the
     * first bind throws.
     */
    internal lateinit var currentItem: UtilityMapItem

    init {
        itemView.setOnClickListener {
                controller.selectItem(currentItem)
            }
        binding.titleTV.setOnClickListener {
                interactionListener.onCarouselItemClicked(currentItem)
            }
        binding.shareIconBt.setOnClickListener {
                interactionListener.onCarouselItemShareClicked(currentItem)
            }
        selectItemWhenItGetsFocusedByAccessibility()
    }

    // Selects this row's item as soon as accessibility focus lands on it
    private fun selectItemWhenItGetsFocusedByAccessibility() {
        val accessibilityDelegate = object  : AccessibilityDelegateCompat() {
            // Catches focus landing on the row's root view itself.
            override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onPopulateAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    controller.selectItem(currentItem)
                }
            }

            // Catches focus events bubbling up from child views such as the title or share icon;
            // the super result is returned so the event is still sent on.
            override fun onRequestSendAccessibilityEvent(
                host: ViewGroup,
                child: View,
                event: AccessibilityEvent
            ): Boolean {
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    controller.selectItem(currentItem)
                }
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }
        ViewCompat.setAccessibilityDelegate(binding.root, accessibilityDelegate)
    }

    fun setupView(item: UtilityMapItem) {
        currentItem = item
        with(binding) {
            titleTV.text = item.title
            // The label and the share button receive opposite flags, so a developing item shows
            // the label and cannot be shared.
            developingLabelTV.setVisible(item.developing)
            shareIconBt.setVisible(!item.developing)
            // The distance field is hidden on every bind.
            distanceTV.visibility = View.GONE
            // Parsing expects the ISO zoned date-time form; a string that does not parse throws
            // DateTimeParseException out of the bind.
            val date = ZonedDateTime.parse(currentItem.timestamp)
            // Only items from the last two hours show a timestamp
            if (Duration.between(date, ZonedDateTime.now()).toMillis() <= 7200000L) {
                // An item 90 minutes old gives 5,400,000 ms and shows here; one 3 hours old gives
                // 10,800,000 ms and takes the else branch. A timestamp in the future gives a
                // negative duration and is shown too.
                timestampTV.visibility = View.VISIBLE
                timestampTV.text = HtvDateUtils.toRelativeTimeText(date)
                // Screen readers get their own phrasing of the relative time, separate from the
                // visible text.
                timestampTV.contentDescription = HtvDateUtils.toAccessibilityRelativeTimeText(date)
            } else {
                timestampTV.visibility = View.GONE
            }
            // Visibility is set on both branches because a recycled holder keeps the state of its
            // previous item.
            if (item.image == null) {
                imageIV.visibility = View.GONE
            } else {
                imageIV.visibility = View.VISIBLE
                ImageUtils.setImage(imageIV, item.image, false)

                val hasAlt = !item.image.alt_text.isNullOrBlank()
                // A null or blank alt text falls back to the generic image description string.
                binding.imageIV.contentDescription = if (hasAlt) item.image.alt_text else itemView.context.getString(R.string.default_image_desc)

            }


        }
    }

    companion object {
        /**
         * Inflates the row without attaching it to parent, since RecyclerView attaches the
         * holder's view itself.
         */
        fun create(
            parent: ViewGroup,
            controller: CarouselController,
            interactionListener: CarouselInteractionListener
        ): CarouselItemViewholder {

            val view = UtilityMapCarouselRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CarouselItemViewholder(view, controller, interactionListener)
        }
    }
}
