/*
 * Binds a ConstraintLayout root with a single required LinearLayout found by ID adContainer,
 * either created from R.layout.frag_mobile_adhesion_ad or bound to an existing view. bind either
 * returns a binding with both fields set or throws a NullPointerException naming adContainer.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import torneren.android.feature_common.R;

public final class FragMobileAdhesionAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the root by ID rather than being the root itself, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final LinearLayout adContainer;

  public FragMobileAdhesionAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMobileAdhesionAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMobileAdhesionAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_mobile_adhesion_ad, parent, false);
    // addView dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMobileAdhesionAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing child is reported
      // before a wrong root type would be.
      return new FragMobileAdhesionAdBinding((ConstraintLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
