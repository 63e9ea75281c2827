package com.torneren.android.feature_app_update;

public final class R {
  public static final class string {
    public static int app_update_description = 2131951667;
    public static int app_update_cta = 2131951666;
  }

  public static final class style {
    public static int UpdateDialogStyle = 2132018294;
  }
}
