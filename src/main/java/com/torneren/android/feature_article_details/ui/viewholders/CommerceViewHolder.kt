/*
 * Shows an article's commerce block, made of a title and at most two item cells. Each cell is set
 * up from the item at its index and reports clicks to the supplied callback, and items past the
 * second are never shown.
 */
package com.torneren.android.feature_article_details.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torneren.android.feature_article_details.databinding.ArticleDetailCommerceBinding
import com.torneren.android.feature_article_details.domain.model.ArticleCommerce

class CommerceViewHolder(val commerceBinding: ArticleDetailCommerceBinding, val onItemClicked: (item: ArticleCommerce.Item) -> Unit): RecyclerView.ViewHolder(commerceBinding.root) {
  fun setupView(articleCommerce: ArticleCommerce) {
    commerceBinding.commerceContentTitleTV.text = articleCommerce.title
    // getOrNull returns null when the list is too short. The cell's setup then receives null and a
    // click on it does nothing, because run keeps the possibly null item as this.
    articleCommerce.items.getOrNull(0).run {
      commerceBinding.commerceContentFirstItem.setup(this)
      commerceBinding.commerceContentFirstItem.setOnClickListener { this?.let { onItemClicked(it) } }
    }
    articleCommerce.items.getOrNull(1).run {
      commerceBinding.commerceContentSecondItem.setup(this)
      commerceBinding.commerceContentSecondItem.setOnClickListener { this?.let { onItemClicked(it) } }
    }
  }
  companion object {
    fun create(parent: ViewGroup, onItemClicked: (item: ArticleCommerce.Item) -> Unit): CommerceViewHolder {
      val binding = ArticleDetailCommerceBinding.inflate(LayoutInflater.from(parent.context), parent, false)

      return CommerceViewHolder(binding, onItemClicked)
    }
  }

}
