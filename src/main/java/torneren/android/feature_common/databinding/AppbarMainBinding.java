/*
 * Binds the appbar_main layout, whose root is an HTVMainAppbar, to typed references for its logo,
 * title, alerts and forecast views. inflate builds the tree and passes its root to bind. bind
 * resolves each of the nine children by id in turn and stops at the first one that is absent,
 * throwing NullPointerException with that id's resource name. The returned binding only holds the
 * views; it adds no behaviour of its own.
 */
package torneren.android.feature_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneren.android.app.customview.appbar.HTVMainAppbar;

import torneren.android.feature_common.R;

public final class AppbarMainBinding implements  ViewBinding {
  /**
   * Root view. Once every child is found, bind casts whatever view it received to HTVMainAppbar,
   * so binding any other view type fails with ClassCastException.
   */
  @NonNull
  public final HTVMainAppbar rootView;

  @NonNull
  public final ImageView appbarLogoIV;

  @NonNull
  public final TextView appbarTitleTV;

  @NonNull
  public final ImageView mainAppbarAlertsCaret;

  @NonNull
  public final TextView mainAppbarAlertsCountTV;

  @NonNull
  public final ImageButton mainAppbarAlertsIconIV;

  @NonNull
  public final ConstraintLayout mainAppbarAlertsView;

  @NonNull
  public final RelativeLayout mainAppbarForecastBt;

  @NonNull
  public final ImageView mainAppbarForecastIcon;

  @NonNull
  public final TextView mainAppbarForecastTempTV;

  public AppbarMainBinding(@NonNull HTVMainAppbar rootView, @NonNull ImageView appbarLogoIV,
      @NonNull TextView appbarTitleTV, @NonNull ImageView mainAppbarAlertsCaret,
      @NonNull TextView mainAppbarAlertsCountTV, @NonNull ImageButton mainAppbarAlertsIconIV,
      @NonNull ConstraintLayout mainAppbarAlertsView, @NonNull RelativeLayout mainAppbarForecastBt,
      @NonNull ImageView mainAppbarForecastIcon, @NonNull TextView mainAppbarForecastTempTV) {
    this.rootView = rootView;
    this.appbarLogoIV = appbarLogoIV;
    this.appbarTitleTV = appbarTitleTV;
    this.mainAppbarAlertsCaret = mainAppbarAlertsCaret;
    this.mainAppbarAlertsCountTV = mainAppbarAlertsCountTV;
    this.mainAppbarAlertsIconIV = mainAppbarAlertsIconIV;
    this.mainAppbarAlertsView = mainAppbarAlertsView;
    this.mainAppbarForecastBt = mainAppbarForecastBt;
    this.mainAppbarForecastIcon = mainAppbarForecastIcon;
    this.mainAppbarForecastTempTV = mainAppbarForecastTempTV;
  }

  @Override
  @NonNull
  public HTVMainAppbar getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and does not attach, so the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that inflate returns the layout's own root. A true attachToParent is
    // honoured by the addView call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.appbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // In this labelled block, any failed lookup breaks out with id still holding the missing
    // view's id. That skips the constructor call and falls through to the error path after the
    // block.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one is
      // reported; for example, a missing appbarLogoIV hides any later gap.
      id = R.id.appbarLogoIV;
      ImageView appbarLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (appbarLogoIV == null) {
        break missingId;
      }

      id = R.id.appbarTitleTV;
      TextView appbarTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitleTV == null) {
        break missingId;
      }

      id = R.id.mainAppbarAlertsCaret;
      ImageView mainAppbarAlertsCaret = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbarAlertsCaret == null) {
        break missingId;
      }

      id = R.id.mainAppbarAlertsCountTV;
      TextView mainAppbarAlertsCountTV = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbarAlertsCountTV == null) {
        break missingId;
      }

      id = R.id.mainAppbarAlertsIconIV;
      ImageButton mainAppbarAlertsIconIV = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbarAlertsIconIV == null) {
        break missingId;
      }

      id = R.id.mainAppbarAlertsView;
      ConstraintLayout mainAppbarAlertsView = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbarAlertsView == null) {
        break missingId;
      }

      id = R.id.mainAppbarForecastBt;
      RelativeLayout mainAppbarForecastBt = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbarForecastBt == null) {
        break missingId;
      }

      id = R.id.mainAppbarForecastIcon;
      ImageView mainAppbarForecastIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbarForecastIcon == null) {
        break missingId;
      }

      id = R.id.mainAppbarForecastTempTV;
      TextView mainAppbarForecastTempTV = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbarForecastTempTV == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field really is non-null, as its
      // annotation states.
      return new AppbarMainBinding((HTVMainAppbar) rootView, appbarLogoIV, appbarTitleTV,
          mainAppbarAlertsCaret, mainAppbarAlertsCountTV, mainAppbarAlertsIconIV,
          mainAppbarAlertsView, mainAppbarForecastBt, mainAppbarForecastIcon,
          mainAppbarForecastTempTV);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
