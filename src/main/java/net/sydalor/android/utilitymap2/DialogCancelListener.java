/*
 * Dialog button listener whose only behaviour is whether it dismisses: type 0 leaves the dialog
 * open and every other type dismisses it. The dialog is used only for dismissing and the pressed
 * button index is ignored.
 */
package net.sydalor.android.utilitymap2;

import android.content.DialogInterface;

import com.torneren.android.app.application.permissions.PermissionsActivity;
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity;
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder;
import com.torneren.android.feature_search_location.ui.SearchLocationActivity;

public final class DialogCancelListener
  implements DialogInterface.OnClickListener
{
  public final int type;
  
  public DialogCancelListener(int type)
  {
    this.type = type;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    switch (this.type)
    {
    case 0: 
      return;
    case 1: 
      dialog.dismiss();
      return;
    case 2: 
      int stable = SevereWeatherAlertsActivity.$stable;
      dialog.dismiss();
      return;
    case 3: 
      dialog.dismiss();
      return;
    // Any type outside 0 to 3 also dismisses, the same as types 1 to 3.
    default: 
      dialog.dismiss();
      return;
    }
  }
}
