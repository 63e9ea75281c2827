/*
 * Binds the article_headline_item layout, holding its RelativeLayout root and a single headline
 * TextView. The inflate overloads create the tree and pass its root to bind, which finds the
 * headline by id and throws a NullPointerException naming that id if it is absent.
 */
package com.torneren.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.R;

public final class ArticleHeadlineItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView relatedMediaHeadline;

  public ArticleHeadlineItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView relatedMediaHeadline) {
    this.rootView = rootView;
    this.relatedMediaHeadline = relatedMediaHeadline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleHeadlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleHeadlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the returned view is the layout's root, which bind then casts to
    // RelativeLayout; attaching to the parent happens only on request, right after.
    View root = inflater.inflate(R.layout.article_headline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleHeadlineItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, so the labeled block exits early only when
    // related_media_headline is missing.
    missingId: {
      id = R.id.related_media_headline;
      TextView relatedMediaHeadline = ViewBindings.findChildViewById(rootView, id);
      if (relatedMediaHeadline == null) {
        break missingId;
      }

      return new ArticleHeadlineItemBinding((RelativeLayout) rootView, relatedMediaHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
