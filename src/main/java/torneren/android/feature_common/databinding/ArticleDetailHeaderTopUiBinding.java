package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import torneren.android.feature_common.R;

public final class ArticleDetailHeaderTopUiBinding implements  ViewBinding {
  /**
   * Either the parent passed to inflate or whatever view was given to bind. It is never cast, so
   * any View type is accepted here.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageButton enlargeButton;

  @NonNull
  public final LinearLayout headerOverlayContainer;

  @NonNull
  public final ImageButton headerOverlayIconImg;

  @NonNull
  public final TextView headerOverlaySubtitleTv;

  @NonNull
  public final TextView headerOverlayTitleTv;

  @NonNull
  public final TextView imageCopyrightTv;

  @NonNull
  public final SimpleDraweeView topImage;

  public ArticleDetailHeaderTopUiBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton enlargeButton, @NonNull LinearLayout headerOverlayContainer,
      @NonNull ImageButton headerOverlayIconImg, @NonNull TextView headerOverlaySubtitleTv,
      @NonNull TextView headerOverlayTitleTv, @NonNull TextView imageCopyrightTv,
      @NonNull SimpleDraweeView topImage) {
    this.rootView = rootView;
    this.enlargeButton = enlargeButton;
    this.headerOverlayContainer = headerOverlayContainer;
    this.headerOverlayIconImg = headerOverlayIconImg;
    this.headerOverlaySubtitleTv = headerOverlaySubtitleTv;
    this.headerOverlayTitleTv = headerOverlayTitleTv;
    this.imageCopyrightTv = imageCopyrightTv;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailHeaderTopUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflate call below attaches to parent, so a null parent is rejected up front with a
    // NullPointerException whose message is parent, before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, so its return
    // value is not needed; the inflated views become parent's children.
    inflater.inflate(R.layout.article_detail_header_top_ui, parent);
    // Binding the parent works because findChildViewById searches its children, where the layout's
    // views now live. Calling inflate again on the same parent would add a second set of these
    // views.
    return bind(parent);
  }

  @NonNull
  public static ArticleDetailHeaderTopUiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.enlargeButton;
      AppCompatImageButton enlargeButton = ViewBindings.findChildViewById(rootView, id);
      if (enlargeButton == null) {
        break missingId;
      }

      id = R.id.headerOverlayContainer;
      LinearLayout headerOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerOverlayContainer == null) {
        break missingId;
      }

      id = R.id.headerOverlayIconImg;
      ImageButton headerOverlayIconImg = ViewBindings.findChildViewById(rootView, id);
      if (headerOverlayIconImg == null) {
        break missingId;
      }

      id = R.id.headerOverlaySubtitleTv;
      TextView headerOverlaySubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerOverlaySubtitleTv == null) {
        break missingId;
      }

      id = R.id.headerOverlayTitleTv;
      TextView headerOverlayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerOverlayTitleTv == null) {
        break missingId;
      }

      id = R.id.imageCopyrightTv;
      TextView imageCopyrightTv = ViewBindings.findChildViewById(rootView, id);
      if (imageCopyrightTv == null) {
        break missingId;
      }

      id = R.id.topImage;
      SimpleDraweeView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; rootView is stored without any cast.
      return new ArticleDetailHeaderTopUiBinding(rootView, enlargeButton, headerOverlayContainer,
          headerOverlayIconImg, headerOverlaySubtitleTv, headerOverlayTitleTv, imageCopyrightTv,
          topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
