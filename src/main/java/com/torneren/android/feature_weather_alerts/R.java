package com.torneren.android.feature_weather_alerts;

public final class R {
  public static final class id {
    public static int alertArrowTitleTv = 2131427419;
    public static int alertBodyTv = 2131427420;
    public static int alertDetailsRow = 2131427421;
    public static int alertDownArrowTV = 2131427422;
    public static int alertExpiresTextTv = 2131427423;
    public static int alertIssuedTextTv = 2131427424;
    public static int alertsAdFragContainer = 2131427429;
    public static int alertsAppbar = 2131427430;
    public static int alertsErrorIV = 2131427433;
    public static int alertsErrorRefreshTV = 2131427434;
    public static int alertsErrorTV = 2131427435;
    public static int alertsErrorView = 2131427436;
    public static int alertsHeaderBarrier = 2131427437;
    public static int alertsLoadingView = 2131427439;
    public static int alertsLocationRuler = 2131427440;
    public static int alertsLocationTV = 2131427441;
    public static int alertsRecycler = 2131427442;
    public static int noAlertsIconTV = 2131428348;
    public static int noAlertsTextTV = 2131428349;
    public static int noAlertsView = 2131428350;
  }
  public static final class layout {
    public static int activity_alerts = 2131623964;
    public static int alerts_error_view = 2131623992;
    public static int no_alerts_view = 2131624191;
    public static int row_alert = 2131624235;
  }
  public static final class string {
    public static int weather_alerts_error_text = 2131952416;
    public static int weather_no_alerts_text = 2131952467;
  }
}
