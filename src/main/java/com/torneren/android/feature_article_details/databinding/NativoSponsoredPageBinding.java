/*
 * Binds the nativo_sponsored_page layout, exposing a toolbar, three text views, a LinearLayout,
 * two images, a WebView, a ScrollView, a nested ConstraintLayout and the root. Both inflate
 * overloads lead into bind, which looks each child up by id in order and stops at the first null.
 * It reports that id in a NullPointerException, and only when all ten lookups succeed does it
 * build the object. Two fields, rootView and linearLayout, hold the same root view, so callers can
 * use either.
 */
package com.torneren.android.feature_article_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.feature_article_details.R;
import com.torneren.android.feature_article_details.ui.views.ArticleDetailToolbar;

public final class NativoSponsoredPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The toolbar uses the project's ArticleDetailToolbar type. Assigning the lookup result to that
   * type in bind means a view with this id of another class fails with ClassCastException.
   */
  @NonNull
  public final ArticleDetailToolbar appbar;

  /**
   * bind fills this by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView nativoAuthorByTv;

  @NonNull
  public final TextView nativoAuthorNameTv;

  @NonNull
  public final LinearLayout nativoByLine;

  @NonNull
  public final ImageView nativoPreviewIV;

  @NonNull
  public final TextView nativoTitleTv;

  @NonNull
  public final WebView nativoWebview;

  /**
   * This one is found by id below the root, unlike linearLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageView spAuthorImage;

  public NativoSponsoredPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticleDetailToolbar appbar, @NonNull ConstraintLayout linearLayout,
      @NonNull TextView nativoAuthorByTv, @NonNull TextView nativoAuthorNameTv,
      @NonNull LinearLayout nativoByLine, @NonNull ImageView nativoPreviewIV,
      @NonNull TextView nativoTitleTv, @NonNull WebView nativoWebview,
      @NonNull ConstraintLayout relativeLayout2, @NonNull ScrollView scrollView2,
      @NonNull ImageView spAuthorImage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.linearLayout = linearLayout;
    this.nativoAuthorByTv = nativoAuthorByTv;
    this.nativoAuthorNameTv = nativoAuthorNameTv;
    this.nativoByLine = nativoByLine;
    this.nativoPreviewIV = nativoPreviewIV;
    this.nativoTitleTv = nativoTitleTv;
    this.nativoWebview = nativoWebview;
    this.relativeLayout2 = relativeLayout2;
    this.scrollView2 = scrollView2;
    this.spAuthorImage = spAuthorImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativoSponsoredPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativoSponsoredPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added with addView when requested, so bind always receives the
    // layout root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.nativo_sponsored_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativoSponsoredPageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The toolbar is checked before the root is cast, so a root of the wrong class with no
      // appbar child reports the missing id rather than a ClassCastException.
      id = R.id.appbar;
      ArticleDetailToolbar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // No lookup happens here and id does not change; the cast alone supplies linearLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.nativoAuthorByTv;
      TextView nativoAuthorByTv = ViewBindings.findChildViewById(rootView, id);
      if (nativoAuthorByTv == null) {
        break missingId;
      }

      id = R.id.nativoAuthorNameTv;
      TextView nativoAuthorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nativoAuthorNameTv == null) {
        break missingId;
      }

      id = R.id.nativoByLine;
      LinearLayout nativoByLine = ViewBindings.findChildViewById(rootView, id);
      if (nativoByLine == null) {
        break missingId;
      }

      id = R.id.nativoPreviewIV;
      ImageView nativoPreviewIV = ViewBindings.findChildViewById(rootView, id);
      if (nativoPreviewIV == null) {
        break missingId;
      }

      id = R.id.nativoTitleTv;
      TextView nativoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nativoTitleTv == null) {
        break missingId;
      }

      id = R.id.nativoWebview;
      WebView nativoWebview = ViewBindings.findChildViewById(rootView, id);
      if (nativoWebview == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The id is spelled sp_author_image while the field is spAuthorImage, and the error message
      // shows the id spelling.
      id = R.id.sp_author_image;
      ImageView spAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (spAuthorImage == null) {
        break missingId;
      }

      // The root is passed twice: once directly as rootView and once, through the earlier cast, as
      // linearLayout.
      return new NativoSponsoredPageBinding((ConstraintLayout) rootView, appbar, linearLayout,
          nativoAuthorByTv, nativoAuthorNameTv, nativoByLine, nativoPreviewIV, nativoTitleTv,
          nativoWebview, relativeLayout2, scrollView2, spAuthorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
