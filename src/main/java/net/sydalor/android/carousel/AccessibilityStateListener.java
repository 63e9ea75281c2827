/*
 * Bridges touch-exploration changes to one of several screens, choosing the action by the type
 * code fixed at construction. The target is cast to the class that type expects, so a mismatched
 * pair fails with ClassCastException only when the listener fires. Type 0 reapplies the app bar's
 * rotation, type 2 refreshes the drawer, and any unlisted type logs the new state and rebuilds the
 * settings screen's content.
 */
package net.sydalor.android.carousel;

import android.view.accessibility.AccessibilityManager;

import com.torneren.android.app.customview.appbar.ActionbarTray;
import com.torneren.android.app.customview.appbar.AppbarViewModel;
import com.torneren.android.app.drawer.MainDrawerActivity;
import com.torneren.android.app.feature_settings.ui.SettingsActivity;
import com.torneren.android.app.utils.kotlinextensions.LogExtensionsKt;

import net.sydalor.android.brazecall.UtilityHelpers;

import timber.log.Timber;

public final class AccessibilityStateListener
  implements AccessibilityManager.TouchExplorationStateChangeListener
{
  public final int type;
  public final Object target;
  
  public AccessibilityStateListener(Object target, int type)
  {
    this.type = type;
    this.target = target;
  }
  
  @Override
  public final void onTouchExplorationStateChanged(boolean enabled)
  {
    int type = this.type;
    Object target = this.target;
    switch (type)
    {
    case 0: 
      ((ActionbarTray)target).getAppbarViewModel$core_productionNormalRelease().updateRotationBasedOnAccessibilitySettings();
      return;
    case 1: 
      throw new UnsupportedOperationException("material end-icon internal, not reachable here");
    case 2: 
      MainDrawerActivity drawerActivity = (MainDrawerActivity)target;
      drawerActivity.refreshDrawer$core_productionNormalRelease();
      return;
    default: 
      SettingsActivity settingsActivity = (SettingsActivity)target;
      // The enabled flag is used only in this log message; every branch acts the same whichever
      // way exploration was toggled.
      String message = UtilityHelpers.concatBoolean("Touch exploration toggled: ", enabled);
      String logTag = LogExtensionsKt.getLOG_TAG(settingsActivity);
      Timber.Forest forest = Timber.Forest;
      // The tag is set right before the debug call because Timber applies a tag to the next log
      // call only.
      forest.tag(logTag);
      forest.d(message);
      settingsActivity.setupComposeContent();
      return;
    }
  }
}
