/*
 * Binds the loading_view layout, a ConstraintLayout holding a text view and a progress bar.
 * inflate creates the view and passes its root to bind. bind checks loadingView_text and then
 * progressBar, and throws naming the first id it cannot find.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import torneren.android.feature_common.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final TextView loadingViewText;

  @NonNull
  public final ProgressBar progressBar;

  public LoadingViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loadingView,
      @NonNull TextView loadingViewText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.loadingViewText = loadingViewText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the inflated root, not parent,
    // is what reaches bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as loadingView, so loadingView and rootView refer to the same
      // ConstraintLayout. The cast throws ClassCastException if a different root type is passed.
      ConstraintLayout loadingView = (ConstraintLayout) rootView;

      // Checks run in this order, so if both children are absent the message names
      // loadingView_text, the id stored last before the break.
      id = R.id.loadingView_text;
      TextView loadingViewText = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadingViewBinding((ConstraintLayout) rootView, loadingView, loadingViewText,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
