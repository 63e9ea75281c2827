/*
 * Shows up to three playlist titles in fixed child views, each storing its PlaylistItem as the
 * view tag. A click on a child reads that tag and passes the item to onItemClick. The close button
 * hides the overlay, and clicks on the background are absorbed. setItems can be called again at
 * any time because the listeners read the tags at click time.
 */
package com.torneren.android.app.videoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.torneren.android.app.databinding.ViewPlaylistOverlayBinding
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.PlaylistItem
import timber.log.Timber

class PlaylistOverlayView : ConstraintLayout {

    companion object {
        const val defaultPosition = 0
    }

    private lateinit var binding: ViewPlaylistOverlayBinding
    /**
     * Rebuilt from binding on every access. Reading it before initViews sets binding throws,
     * because binding is lateinit.
     */
    private val childViews: List<View>
        get() =
            arrayOf(
                binding.playlistOverlayItemOne.root,
                binding.playlistOverlayItemTwo.root,
                binding.playlistOverlayItemThree.root,
            ).asList()
    /**
     * While null, item clicks are silently ignored.
     */
    var onItemClick: ((PlaylistItem) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
        context,
        attrs,
        attributeSetId
    ) {
        initViews(context)
    }

    /**
     * Setup the view and onClickListeners
     *
     * @param context Context
     */
    private fun initViews(context: Context) {
        binding = ViewPlaylistOverlayBinding.inflate(LayoutInflater.from(context), this)
        // prevent clicks on background from bubbling up and effecting the underlying video controller
        setOnClickListener { }
        binding.playlistOverlayCloseBt.setOnClickListener {
            isVisible = false
        }
        // Listeners are set once here; which item a click means is decided later by the tag that
        // setItems stores.
        childViews.forEach {
            it.setOnClickListener { clickedView ->
                onItemClicked(clickedView)
            }
        }
    }

    /**
     * Items beyond the third are dropped. Children without an item get a null tag and empty text
     * and are hidden. For example, two items leave the third child hidden with a null tag. An item
     * with a blank title keeps its tag but is hidden, so it cannot be clicked.
     */
    fun setItems(items: List<PlaylistItem>) {
        Timber.tag(LOG_TAG).i("setItems: ${items.map{ it.title }}")
        for (i in childViews.indices) {
            childViews[i].apply {
                val item = items.getOrNull(i)
                setTag(item)
                (this as TextView).text = item?.title ?: ""
                this.isVisible = item?.title.isNullOrBlank().not()
            }
        }
    }

    fun onItemClicked(clickedView: View) {
        // A null tag, from an empty slot, makes the click do nothing.
        val playlistItem = clickedView.tag as PlaylistItem?
        playlistItem?.let {
            Timber.tag(LOG_TAG).d("onItemClicked: $it")
            onItemClick?.invoke(it)
        }
    }
}
