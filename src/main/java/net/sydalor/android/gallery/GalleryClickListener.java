/*
 * A click listener bound to an embedded gallery item view holder. The stored mode selects a
 * branch, and in every branch a click calls openShopLink on that holder, which opens the shop link
 * with no further check here.
 */
package net.sydalor.android.gallery;

import android.view.View;

import com.torneren.android.feature_article_details.ui.viewholders.EmbeddedGalleryListItemViewHolder;

public final class GalleryClickListener implements View.OnClickListener {
    public final int mode;

    public final EmbeddedGalleryListItemViewHolder viewHolder;

    public GalleryClickListener(EmbeddedGalleryListItemViewHolder viewHolder, int i) {
        this.mode = i;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        EmbeddedGalleryListItemViewHolder embeddedGalleryListItemViewHolder = this.viewHolder;
        switch (i) {
            case 0:
                embeddedGalleryListItemViewHolder.openShopLink();
                return;
            default:
                embeddedGalleryListItemViewHolder.openShopLink();
                return;
        }
    }
}
