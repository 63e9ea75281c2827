/*
 * Supplies one of the content app bar's child views on demand: type 0 returns the title TextView
 * and any other type the share ImageView.
 */
package net.sydalor.android.carousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneren.android.app.customview.appbar.HTVContentAppbar;

import kotlin.jvm.functions.Function0;

public final class AppbarViewProvider
  implements Function0
{
  public final int type;
  public final HTVContentAppbar appbar;
  
  public AppbarViewProvider(HTVContentAppbar appbar, int type)
  {
    this.type = type;
    this.appbar = appbar;
  }
  
  @Override
  public final Object invoke()
  {
    int type = this.type;
    View appbar = this.appbar;
    switch (type)
    {
    case 0: 
    {
      int stable = HTVContentAppbar.$stable;
      // The view is looked up again on every invoke, so the result follows the current layout and
      // is null if the id is absent.
      return (TextView)appbar.findViewById(com.torneren.android.app.R.id.appbarTitleTV);
    }
    default: 
    {
      int stable = HTVContentAppbar.$stable;
      return (ImageView)appbar.findViewById(com.torneren.android.app.R.id.appbarShareIV);
    }
    }
  }
}
