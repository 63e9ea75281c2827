/*
 * Provides typed access to a carousel control layout with left-caret, right-caret and play/pause
 * image buttons, a count text, a title text and a description that is a Button. bind takes the
 * ConstraintLayout root and resolves the six children by ID in declaration order. It builds the
 * binding only when all six are found; the first absent ID ends the search and is reported in a
 * NullPointerException. The inflate overloads create the view from R.layout.frag_carousel_alert
 * and route it through the same bind.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import torneren.android.feature_common.R;

public final class FragCarouselAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The root ConstraintLayout, the same object as rootView; bind passes the one cast root for
   * both.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final ImageButton slideCaretLeftBt;

  @NonNull
  public final ImageButton slideCaretRightBt;

  @NonNull
  public final TextView slideCountTV;

  /**
   * Declared and looked up as a Button, so a layout using a plain TextView for this ID fails the
   * cast in bind.
   */
  @NonNull
  public final Button slideDescriptionTV;

  @NonNull
  public final ImageButton slidePlayPauseBt;

  @NonNull
  public final TextView slideTitleTV;

  public FragCarouselAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout3, @NonNull ImageButton slideCaretLeftBt,
      @NonNull ImageButton slideCaretRightBt, @NonNull TextView slideCountTV,
      @NonNull Button slideDescriptionTV, @NonNull ImageButton slidePlayPauseBt,
      @NonNull TextView slideTitleTV) {
    this.rootView = rootView;
    this.relativeLayout3 = relativeLayout3;
    this.slideCaretLeftBt = slideCaretLeftBt;
    this.slideCaretRightBt = slideCaretRightBt;
    this.slideCountTV = slideCountTV;
    this.slideDescriptionTV = slideDescriptionTV;
    this.slidePlayPauseBt = slidePlayPauseBt;
    this.slideTitleTV = slideTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCarouselAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCarouselAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the view is added by addView below only when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_carousel_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCarouselAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      id = R.id.slideCaretLeftBt;
      ImageButton slideCaretLeftBt = ViewBindings.findChildViewById(rootView, id);
      if (slideCaretLeftBt == null) {
        break missingId;
      }

      id = R.id.slideCaretRightBt;
      ImageButton slideCaretRightBt = ViewBindings.findChildViewById(rootView, id);
      if (slideCaretRightBt == null) {
        break missingId;
      }

      id = R.id.slideCountTV;
      TextView slideCountTV = ViewBindings.findChildViewById(rootView, id);
      if (slideCountTV == null) {
        break missingId;
      }

      id = R.id.slideDescriptionTV;
      // The result is cast to Button on assignment; a view of another type with this ID throws
      // ClassCastException rather than breaking to the missing-ID path.
      Button slideDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (slideDescriptionTV == null) {
        break missingId;
      }

      id = R.id.slidePlayPauseBt;
      ImageButton slidePlayPauseBt = ViewBindings.findChildViewById(rootView, id);
      if (slidePlayPauseBt == null) {
        break missingId;
      }

      id = R.id.slideTitleTV;
      TextView slideTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (slideTitleTV == null) {
        break missingId;
      }

      return new FragCarouselAlertBinding((ConstraintLayout) rootView, relativeLayout3,
          slideCaretLeftBt, slideCaretRightBt, slideCountTV, slideDescriptionTV, slidePlayPauseBt,
          slideTitleTV);
    }
    // Only reached by break: with both carets found and slideCountTV missing, id is
    // R.id.slideCountTV and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
