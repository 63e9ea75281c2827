/*
 * A platform Toolbar subclass that inflates its own title, back arrow and share icon layout into
 * itself and lets the host set the title and attach click handlers. The binding is private, so
 * callers change the toolbar only through these methods.
 */
package com.torneren.android.feature_article_details.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toolbar

import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.databinding.AppbarArticleDetailBinding

class ArticleDetailToolbar: Toolbar {

    /**
     * Inflated with this toolbar as parent, so the layout is attached during construction.
     * Whichever constructor is used, this initializer runs after the super call, so context is
     * already set.
     */
    private val binding = AppbarArticleDetailBinding.inflate(
        LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setAppbarTitle(title: String) {
        binding.appbarTitleTV.text = title
        // An empty title hides the text view instead of leaving a blank gap: setAppbarTitle("")
        // hides it, while "News" shows it.
        binding.appbarTitleTV.setVisible(title.isNotEmpty())
    }

    fun setBackArrowClickListener(listener: View.OnClickListener) {
        binding.appbarBackArrow.setOnClickListener(listener)
    }

    fun setShareIconClickListener(listener: View.OnClickListener) {
        binding.appbarShareIV.setOnClickListener(listener)
    }

    fun toggleShareIconVisibility(visible: Boolean) {
        binding.appbarShareIV.setVisible(visible)
    }
}
