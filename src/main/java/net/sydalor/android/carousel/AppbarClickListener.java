/*
 * Routes app bar icon clicks: type 0 goes to the alert icon handler and every other type to the
 * weather icon handler, and the clicked view is ignored.
 */
package net.sydalor.android.carousel;

import android.view.View;

import com.torneren.android.app.customview.appbar.HTVMainAppbar;

public final class AppbarClickListener
  implements View.OnClickListener
{
  public final int type;
  public final HTVMainAppbar appbar;
  
  public AppbarClickListener(HTVMainAppbar appbar, int type)
  {
    this.type = type;
    this.appbar = appbar;
  }
  
  @Override
  public final void onClick(View view)
  {
    switch (this.type)
    {
    case 0: 
      this.appbar.onAlertIconClick$core_productionNormalRelease();
      return;
    default: 
      this.appbar.onWeatherIconClick$core_productionNormalRelease();
      return;
    }
  }
}
