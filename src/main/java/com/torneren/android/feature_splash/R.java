package com.torneren.android.feature_splash;

public final class R {
  public static final class id {
    public static int welcomeTutorialRoot = 2131428944;
  }
  public static final class layout {
    public static int activity_splash = 2131623985;
  }
}
