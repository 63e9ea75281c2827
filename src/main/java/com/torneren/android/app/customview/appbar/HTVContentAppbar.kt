/*
 * A toolbar that finds a title TextView and a share ImageView among its children by id the first
 * time each is used. Callers can set the title text, which hides the title when the text is empty,
 * and can show or hide the share icon.
 */
package com.torneren.android.app.customview.appbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.R
import androidx.appcompat.widget.Toolbar
import com.torneren.android.app.utils.kotlinextensions.setVisible

@Deprecated("This class is a mess. Write your own Toolbar like ArticleDetailToolbar.")
class HTVContentAppbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * The lazy lookup caches its first result, including null if the child is not present yet.
     */
    private val appbarTitle: TextView? by lazy {
        findViewById<TextView>(torneren.android.feature_common.R.id.appbarTitleTV)
    }

    private val appbarShareIV: ImageView? by lazy {
        findViewById<ImageView>(torneren.android.feature_common.R.id.appbarShareIV)
    }


    fun setAppbarTitle(title: String) {
        // An empty title hides the view but keeps its previous text.
        if (title.isEmpty()) {
            appbarTitle?.apply { visibility = GONE }
        } else {
            appbarTitle?.apply { text = title }
            appbarTitle?.apply { visibility = VISIBLE }
        }
    }

    fun setShareIconVisibility(isVisible: Boolean) {
        appbarShareIV?.setVisible(isVisible)
    }
}
