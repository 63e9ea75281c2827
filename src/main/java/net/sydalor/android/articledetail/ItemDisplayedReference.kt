/*
 * Wraps the activity's item-displayed handler as a two-argument Kotlin function of list position
 * and view holder, so it can serve as a display callback.
 */
package net.sydalor.android.articledetail

import androidx.recyclerview.widget.RecyclerView

import com.torneren.android.feature_article_details.ui.ArticleDetailActivity

class ItemDisplayedReference(private val receiver: ArticleDetailActivity) :
    Function2<Int, RecyclerView.ViewHolder, Unit> {

    /**
     * Forwards a displayed list item to [ArticleDetailActivity.onItemDisplayed].
     */
    override fun invoke(position: Int, holder: RecyclerView.ViewHolder) {
        receiver.onItemDisplayed(position, holder)
    }
}
