/*
 * Binds the mrec_ad layout, whose LinearLayout root holds one required child LinearLayout with id
 * mrecAd. inflate builds the view tree and bind checks for that child. When the child is absent,
 * bind fails with a NullPointerException that names the id.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import torneren.android.feature_common.R;

public final class MrecAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mrecAd;

  @NonNull
  public final LinearLayout mrecAdContainer;

  public MrecAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mrecAd,
      @NonNull LinearLayout mrecAdContainer) {
    this.rootView = rootView;
    this.mrecAd = mrecAd;
    this.mrecAdContainer = mrecAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrecAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrecAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done by addView so bind
    // receives the inflated root, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.mrec_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrecAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mrecAd;
      LinearLayout mrecAd = ViewBindings.findChildViewById(rootView, id);
      if (mrecAd == null) {
        break missingId;
      }

      // mrecAdContainer is the root itself, cast a second time, so it equals rootView and needs no
      // lookup.
      LinearLayout mrecAdContainer = (LinearLayout) rootView;

      return new MrecAdBinding((LinearLayout) rootView, mrecAd, mrecAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
