/*
 * Shows ArticleViewedInfo entries, one ArticleHistoryViewHolder per row. setItems copies the given
 * entries into its own backing list and redraws all rows.
 */
package com.torneren.android.feature_article_details.ui.historyDebug

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_article_details.domain.ArticleViewedInfo

class ArticleHistoryAdapter : RecyclerView.Adapter<ArticleHistoryViewHolder>() {
    private val items = mutableListOf<ArticleViewedInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleHistoryViewHolder {
        return ArticleHistoryViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ArticleHistoryViewHolder, position: Int) {
        holder.setup(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(newItems: List<ArticleViewedInfo>) {
        items.clear()
        items.addAll(newItems)
        // There is no diffing, so every row is rebound on each update.
        notifyDataSetChanged()
    }
}
